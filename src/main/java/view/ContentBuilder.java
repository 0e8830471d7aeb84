package view;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builder for a content payload handed to a view's content receiver (AndroidX
 * ContentInfoCompat.BuilderCompat, whose implementations are private).
 */
public interface ContentBuilder {
    /**
     * Setters are called before buildContent; ContentInputConnection sets link and extras.
     */
    void setLink(Uri link);

    void setExtras(Bundle extras);

    void setSourceType(int sourceType);

    ContentInfoPayload buildContent();
}
