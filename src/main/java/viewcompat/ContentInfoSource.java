package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/** Read access to a content payload (the role of ContentInfoCompat's Compat). */
public interface ContentInfoSource {
    ClipData getClip2();

    int getFlags2();

    int getSource2();

    /**
     * android.view.ContentInfo exists only from API 31.
     */
    ContentInfo getContentInfo();
}
