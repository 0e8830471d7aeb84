/*
 * Forwards to Context.getExternalMediaDirs, which returns one directory per shared storage volume.
 */
package app.compat;

import android.content.Context;

import java.io.File;

public abstract class StorageDirs {

    public static File[] getExternalMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
