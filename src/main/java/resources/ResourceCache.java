package resources;

import java.util.WeakHashMap;

/**
 * The shared color-state-list cache of ContextUtils.getColorStateListCompat (as ResourcesCompat
 * keeps it): a lock, the per-(resources, theme) caches and one TypedValue per thread.
 */
public final class ResourceCache {
    public static final Object cacheLock = new Object();
    /**
     * WeakHashMap is not synchronized; guard reads and writes with cacheLock. An entry can vanish
     * once its key is no longer referenced elsewhere.
     */
    public static final WeakHashMap colorStateCaches = new WeakHashMap(0);
    /**
     * Each thread keeps its own TypedValue, so reuse needs no lock.
     */
    public static final ThreadLocal typedValueCache = new ThreadLocal();

    private ResourceCache() {
    }
}
