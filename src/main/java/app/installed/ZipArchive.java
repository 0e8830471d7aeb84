/*
 * Reads entries of a zip file that is opened once, at construction: as raw bytes by name, or as
 * UTF-8 text by entry. readBytes and readEntryText each open a fresh stream from the shared
 * ZipFile and close it before returning, so reads can repeat in any order until close. close shuts
 * the ZipFile and then, through ArchiveReleaser, drops the cache held by the ArchiveSource base.
 * Reads after that fail because the ZipFile is closed.
 */
package app.installed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import archive.ArchiveSource;
import kotlin.jvm.internal.Intrinsics;
import app.util.AnimationUtils2;

public final class ZipArchive extends ArchiveSource {
    public final ZipFile zipFile;

    public ZipArchive(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        File file = new File(filePath);
        try {
            // Settings come from the shared ArchiveSource defaults before the file is opened. A
            // failure to open, such as a missing path, is rethrown unchanged rather than wrapped.
            this.settings = ArchiveSource.defaultSettings;
            this.zipFile = new ZipFile(file);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns null when no entry has that name. Otherwise it copies the entry through an 8 KiB
     * buffer until read returns -1, so a 20,000-byte entry takes reads of 8192, 8192 and 3616
     * bytes. I/O errors propagate unchanged.
     */
    @Override
    public final byte[] readBytes(String name) {
        try {
            ZipEntry entry = this.zipFile.getEntry(name);
            if (entry == null) {
                return null;
            }
            InputStream inputStream = this.zipFile.getInputStream(entry);
            byte[] bytes = null;
            try {
                byte[] buffer = new byte[8192];
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, read);
                    }
                    bytes = byteArrayOutputStream.toByteArray();
                }
            } finally {
                // The entry stream goes to closeFinally whether or not the copy succeeded.
                AnimationUtils2.closeFinally(inputStream, null);
            }
            return bytes;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void close() {
        // The releaser is created first so it reaches closeFinally on both paths. If closing the
        // zip file throws, the releaser gets that failure and the failure is then rethrown;
        // otherwise it gets null.
        ArchiveReleaser releaser = new ArchiveReleaser(this);
        try {
            AnimationUtils2.closeFinally(this.zipFile, null);
        } catch (Throwable e) {
            AnimationUtils2.closeFinally(releaser, e);
            throw e;
        }
        AnimationUtils2.closeFinally(releaser, null);
    }

    // Returns the entry's content as text, or an empty string when it can't be read.
    public final String readEntryText(ZipEntry zipEntry) {
        try {
            InputStream inputStream = this.zipFile.getInputStream(zipEntry);
            try {
                // The buffer is sized from the entry's declared size, and readFully must fill it
                // completely. If the stream ends early or anything else fails, the method returns
                // the empty string.
                byte[] bytes = new byte[(int) zipEntry.getSize()];
                new DataInputStream(new BufferedInputStream(inputStream)).readFully(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            } finally {
                AnimationUtils2.closeFinally(inputStream, null);
            }
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * Same unwrapped rethrow as elsewhere, letting checked exceptions from ZipFile pass through.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
