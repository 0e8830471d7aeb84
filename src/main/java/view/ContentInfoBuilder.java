/*
 * Gathers a clip, source, flags, link URI and extras in public fields, and on buildContent wraps
 * an androidx ContentInfoCompat built from them in a ContentInfoPayload.
 */
package view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Builder used below API 31 (AndroidX ContentInfoCompat.BuilderCompatImpl): clip and source are
 * set directly, the rest through the ContentBuilder setters.
 */
public final class ContentInfoBuilder implements ContentBuilder {
    public ClipData clip;
    public int source;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLink(Uri link) {
        this.linkUri = link;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void setSourceType(int sourceType) {
        // The source type argument ends up as the flags; the source itself only comes from the
        // public field.
        this.flags = sourceType;
    }

    @Override
    public ContentInfoPayload buildContent() {
        // clip and source go straight to the ContentInfoCompat.Builder constructor, so they must
        // be set before this call.
        return new ContentInfoPayload(new ContentInfoCompat.Builder(clip, source)
                .setFlags(flags).setLinkUri(linkUri).setExtras(extras).build());
    }
}
