/*
 * Maps a content Uri to a File, taking its first path segment as a root name and the rest as a
 * path under that root. Roots come from the roots map, which callers fill. The result is
 * canonicalized and rejected if it leaves its root.
 */
package app.compat;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Resolves Uri's into actual {@link File} locations.
 */
public final class UriFileResolver {
    public final HashMap roots;

    public UriFileResolver() {
        this.roots = new HashMap();
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // indexOf starts at 1 to skip the leading "/". For example, "/files/a%20b.txt" gives root
        // "files" and relPath "a b.txt". A path with no second "/" makes substring throw
        // StringIndexOutOfBoundsException.
        int indexOf = encodedPath.indexOf('/', 1);
        String rootName = Uri.decode(encodedPath.substring(1, indexOf));
        String relPath = Uri.decode(encodedPath.substring(indexOf + 1));

        File root = (File) this.roots.get(rootName);
        if (root == null) {
            throw new IllegalArgumentException(
                    "Unable to find configured root for " + uri);
        }

        File file = new File(root, relPath);
        try {
            // getCanonicalFile resolves ".." and symlinks, so the prefix check below sees the real
            // location.
            file = file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException(
                    "Failed to resolve canonical path for " + file);
        }

        String filePath = removeTrailingSlash(file.getPath());
        String rootPath = removeTrailingSlash(root.getPath());
        // Comparing with rootPath + "/" stops a sibling such as "/data/filesX" from matching root
        // "/data/files", while equality still admits the root itself.
        if (!filePath.equals(rootPath) && !filePath.startsWith(rootPath + "/")) {
            throw new SecurityException(
                    "Resolved path jumped beyond configured root");
        }

        return file;
    }

    /** Drops one trailing "/" from a path longer than "/". */
    private static String removeTrailingSlash(String path) {
        return path.length() > 0 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
