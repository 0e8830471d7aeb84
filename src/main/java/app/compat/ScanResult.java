/*
 * Mutable accumulator for a scan: the files found, their count and their total byte size, starting
 * at zero.
 */
package app.compat;

import java.util.ArrayList;

public final class ScanResult {
	public long fileCount;
	public final ArrayList files;
	public long totalSize;

	public ScanResult() {
		this.files = new ArrayList();
		this.totalSize = 0L;
		this.fileCount = 0L;
	}
}
