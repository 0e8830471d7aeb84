package pool

/** Pool containing object to serve jus in time. */
open class ObjectPool(maxPoolSize: Int) {

    /**
     * A pool of size zero could never hold anything, so construction fails fast rather than
     * producing a pool that silently drops every release.
     */
    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
    }

    private var pool: Array<Any?> = arrayOfNulls(maxPoolSize)

    /** Number of currently pooled objects. */
    private var count = 0

    constructor() : this(256)

    open fun acquire(): Any? {
        //If object pool is empty, return null.
        return if (count > 0) {
            //Return next object from object-pool
            pool[--count].also {
                pool[count] = null
            }
        } else null
    }

    /**
     * Returns object inside object-pool.
     */
    open fun release(instance: Any) {
        // Put back into pool if still within limit.
        if (count < pool.size) {
            // When the pool is full the instance is simply dropped, never stored.
            pool[count++] = instance
        }
    }

    /**
     * Releases object to object-pool if it isn't already added.
     */
    open fun releaseSafe(instance: Any): Boolean {
        // Linear identity scan over pooled entries only; a second release of the same instance
        // throws instead of being stored twice and later handed out twice.
        for (i in 0 until count) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }

        // Put back into pool if still within limit.
        return if (count < pool.size) {
            pool[count++] = instance
            true
        } else {
            false
        }
    }

}
