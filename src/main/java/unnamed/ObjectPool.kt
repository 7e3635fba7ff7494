/*
 * Keeps up to maxPoolSize objects (256 by default) in a fixed array used as a stack, so acquire
 * returns the most recently stored one or null when empty. release rejects an instance already
 * present by identity and returns false when full; putUnchecked skips that check and drops the
 * entry when full.
 */
package unnamed

public open class ObjectPool<T : Any>(maxPoolSize : Int) {
    var size = 0; // pool size

    /**
     * A non-positive size throws before any array is allocated.
     */
    val pool = arrayOfNulls<Any?>(
            if (maxPoolSize <= 0)
                throw IllegalArgumentException("The max pool size must be > 0")
            else
                maxPoolSize
        );

    public constructor() : this(256);

    open fun acquire(): T? {
        if (size > 0) {
            val s = size - 1;
            @Suppress("UNCHECKED_CAST")
            var result: T = pool[s] as T;
            pool[s] = null;
            size--;
            return result;
        } else {
            return null;
        }
    }

    open fun putUnchecked(entry: PoolEntry) {
        val count = this.size;
        if (count < pool.size) {
            pool[count] = entry;
            this.size = count + 1;
        }
    }

    open fun release(instance: Any): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }
}
