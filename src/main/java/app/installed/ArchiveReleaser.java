/*
 * Wraps a ZipArchive so that resetting its cache can go through the same closeFinally helper as
 * other closeables. ZipArchive.close runs it after the zip file is closed.
 */
package app.installed;

import java.io.Closeable;

import archive.ArchiveSource;
import kotlin.jvm.internal.Intrinsics;

// Clears the archive's cached state when closed.
public final class ArchiveReleaser implements Closeable {
    /**
     * The archive whose cache close resets. Only a reference is stored.
     */
    public final ZipArchive owner;

    public ArchiveReleaser(ZipArchive zipArchive) {
        this.owner = zipArchive;
    }

    @Override
    public final void close() {
        ArchiveSource source = this.owner;
        Intrinsics.checkNotNullParameter(source, "this$0");
        source.cache = null;
    }
}
