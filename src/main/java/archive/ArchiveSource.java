package archive;

import java.io.Closeable;
import java.util.Locale;

/**
 * Base of app.installed.ZipArchive, an APK opened for reading: the part of apk-parser's
 * AbstractApkFile it uses. The preferred locale and the parsed-data caches are private there, so
 * only these members stand here.
 */
public abstract class ArchiveSource implements Closeable {
    /**
     * settings starts as null. This constant is not applied to it here.
     */
    public static final Locale defaultSettings = Locale.US;
    /** The preferred locale for resource lookups. */
    public Locale settings;
    /** Parsed data kept between reads; dropped on close. */
    public Object cache;

    /** The named entry's bytes, or null when the archive has no such entry. */
    public abstract byte[] readBytes(String name);
}
