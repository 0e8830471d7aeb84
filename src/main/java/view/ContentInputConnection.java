/*
 * Wraps an input connection so that content committed by a keyboard is offered to the owner view
 * as a content payload. When the flags ask for it, read permission on the content is requested
 * first and the content info travels in the extras. A ClipData is then built from the content's
 * description and URI, given the link URI and extras, and passed to
 * ViewCompatHelper.receiveContent. If that returns null, the call returns true; otherwise, or when
 * the permission request fails, the wrapped connection's own commitContent decides. The callback's
 * owner must be a View.
 */
package view;

import app.compat.MultiCallback;

import app.billing.InputContentHolder;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.network.InputContentWrapper;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final MultiCallback callback;

    public ContentInputConnection(InputConnection inputConnection, MultiCallback multiCallback) {
        // mutable is false, so the wrapped connection stays fixed for this object's life.
        super(inputConnection, false);
        this.callback = multiCallback;
    }

    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        InputContentHolder inputContentHolder;
        if (inputContentInfo == null) {
            inputContentHolder = null;
        } else {
            inputContentHolder = new InputContentHolder(new InputContentWrapper(inputContentInfo));
        }
        MultiCallback multiCallback = this.callback;
        multiCallback.getClass();
        Bundle extras;
        // Bit 1 is INPUT_CONTENT_GRANT_READ_URI_PERMISSION; permission must be requested before
        // the receiver reads the URI.
        if ((flags & 1) != 0) {
            try {
                ((InputContentWrapper) inputContentHolder.delegate).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // After a failed request, the content is never offered to the view; the wrapped
                // connection handles it instead.
                return super.commitContent(inputContentInfo, flags, bundle);
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) ((InputContentWrapper) inputContentHolder.delegate).value;
            // The caller's bundle is copied, not changed, and a new one is made when none was
            // given.
            extras = bundle == null ? new Bundle() : new Bundle(bundle);
            // The info travels in the extras under this key, so the receiver can reach it.
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        } else {
            extras = bundle;
        }
        InputContentWrapper inputContentWrapper = (InputContentWrapper) inputContentHolder.delegate;
        ClipData clipData = new ClipData(((InputContentInfo) inputContentWrapper.value).getDescription(), new ClipData.Item(((InputContentInfo) inputContentWrapper.value).getContentUri()));
        ContentBuilder contentBuilder;
        // API 31 and later use the InputContentHolder builder, older releases a plain builder;
        // both use source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            contentBuilder = new InputContentHolder(clipData, 2);
        } else {
            ContentInfoBuilder legacyBuilder = new ContentInfoBuilder();
            contentBuilder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        contentBuilder.setLink(((InputContentInfo) inputContentWrapper.value).getLinkUri());
        contentBuilder.setExtras(extras);
        ContentInfoPayload payload = contentBuilder.buildContent();
        // A null result means nothing was left over, so the view took all the content.
        boolean consumed = ViewCompatHelper.receiveContent((View) multiCallback.owner, payload) == null;
        // consumed is already true in the first branch, so that path returns true.
        return consumed ? consumed : super.commitContent(inputContentInfo, flags, bundle);
    }
}
