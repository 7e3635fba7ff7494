/*
 * Makes ObjectPool thread-safe by running both acquire and release while holding the single lock
 * object.
 */
package unnamed

class SynchronizedPool<T : Any>(i: Int) : ObjectPool<T>(i) {
    val lock: Any = Any()

    override fun acquire(): T? {
        synchronized(lock) { return super.acquire() }
    }

    override fun release(instance: Any): Boolean {
        synchronized(lock) { return super.release(instance) }
    }
}
