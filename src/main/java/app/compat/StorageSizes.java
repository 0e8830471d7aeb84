package app.compat;

/**
 * Mutable holder of three size totals, each starting at zero.
 */
public final class StorageSizes {
	public long totalSize;
	public long cacheSize;
	public long filesSize;
	// Filled by StorageReader: the data partition's total, used and free bytes.
	public long totalBytes;
	public long usedBytes;
	public long freeBytes;
}
