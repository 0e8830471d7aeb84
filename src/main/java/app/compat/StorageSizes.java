package app.compat;

/**
 * Mutable holder of three size totals, each starting at zero.
 */
public final class StorageSizes {
	public long totalSize;
	public long cacheSize;
	public long filesSize;
}
