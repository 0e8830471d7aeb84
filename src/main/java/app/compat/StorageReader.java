package app.compat;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * Storage reader shared by the device and Wi-Fi tabs: total, used and free bytes of the data
 * partition, read with StatFs.
 */
public final class StorageReader {
    private StorageReader() {
    }

    public static StorageSizes read(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        StorageSizes sizes = new StorageSizes();
        sizes.totalBytes = statFs.getTotalBytes();
        // Available bytes are those usable by this app, not every free block. Used is total minus
        // available, so it includes space reserved for the system.
        sizes.freeBytes = statFs.getAvailableBytes();
        sizes.usedBytes = sizes.totalBytes - sizes.freeBytes;
        return sizes;
    }
}
