package platform;

import android.content.Context;

/** Reads one short value from a Context (Firebase LibraryVersionComponent.VersionExtractor). */
public interface ContextInfoExtractor {
    /**
     * Returns the one value read from context. An implementation gets nothing but the Context.
     */
    String getInfo(Context context);
}
