/*
 * Computes a byte total once, at construction: 0 for a missing path, the file's length for a plain
 * file, and for a directory the summed lengths of every entry beneath it.
 */
package app.compat;

import java.io.File;
import java.util.LinkedList;

public final class FolderSizeCalculator {
	public final File root;
	public final long size;

	public FolderSizeCalculator(File file) {
		this.root = file;
		long total = 0;
		if (file.exists()) {
			if (!file.isDirectory()) {
				total = file.length();
			} else {
				// Breadth-first walk adding up the length of every entry below the root.
				LinkedList queue = new LinkedList();
				queue.add(file);
				while (!queue.isEmpty()) {
					File folder = (File) queue.remove(0);
					if (folder.exists()) {
						File[] listFiles = folder.listFiles();
						// Unreadable or empty folders (a null or zero-length listing) add nothing.
						// The root directory's own length is not counted, but each subdirectory's
						// length is.
						if (listFiles != null && listFiles.length != 0) {
							for (File child : listFiles) {
								total += child.length();
								if (child.isDirectory()) {
									queue.add(child);
								}
							}
						}
					}
				}
			}
		}
		this.size = total;
	}
}
