package view;

import android.view.ContentInfo;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import app.network.InputContentWrapper;

import java.util.WeakHashMap;

/**
 * Static parts of AndroidX ViewCompat used by the library copies.
 */
public final class ViewCompatHelper {
    /** ViewCompat's static per-view map. */
    public static final WeakHashMap viewMap = new WeakHashMap();

    /**
     * ViewCompat.performReceiveContent: offers the payload to the view's receiver and returns what
     * it did not consume, or null when everything was consumed.
     */
    public static ContentInfoPayload receiveContent(View view, ContentInfoPayload payload) {
        // ViewCompat works on ContentInfoCompat, so the payload is converted first and any
        // leftover is wrapped again.
        ContentInfoCompat remaining = ViewCompat.performReceiveContent(view, toCompat(payload));
        return remaining == null ? null : new ContentInfoPayload(remaining);
    }

    static ContentInfoCompat toCompat(ContentInfoPayload payload) {
        // Payloads from the legacy builder pass through unchanged.
        if (payload.content instanceof ContentInfoCompat) {
            return (ContentInfoCompat) payload.content;
        }
        // Any other content must be an InputContentWrapper around a platform ContentInfo; clip,
        // source, flags, link and extras are copied across.
        ContentInfo info = (ContentInfo) ((InputContentWrapper) payload.content).value;
        return new ContentInfoCompat.Builder(info.getClip(), info.getSource()).setFlags(info.getFlags())
                .setLinkUri(info.getLinkUri()).setExtras(info.getExtras()).build();
    }
}
