package app.compat;

import java.io.File;
import java.util.LinkedList;

public final class FolderSizeCalculator {
	public final File root;
	public final long size;

	/**
	 * A missing path gives 0, and a plain file gives its own length. Unlistable folders add
	 * nothing.
	 */
	public FolderSizeCalculator(File file) {
		this.root = file;
		long j = 0;
		if (file.exists()) {
			if (!file.isDirectory()) {
				j = file.length();
			} else {
				// Breadth-first walk adding up the length of every entry below the root.
				LinkedList linkedList = new LinkedList();
				linkedList.add(file);
				while (!linkedList.isEmpty()) {
					File file2 = (File) linkedList.remove(0);
					if (file2.exists()) {
						File[] listFiles = file2.listFiles();
						if (listFiles != null && listFiles.length != 0) {
							for (File file3 : listFiles) {
								// Every child's length is added, subfolders included. A folder
								// holding one 100-byte file and one subfolder sums 100 plus the
								// length reported for the subfolder.
								j += file3.length();
								if (file3.isDirectory()) {
									linkedList.add(file3);
								}
							}
						}
					}
				}
			}
		}
		this.size = j;
	}
}
