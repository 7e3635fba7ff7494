/*
 * getOrCreate runs under the instance lock, so only one thread calls the factory at a time. A
 * cleared reference or a null result makes the next call run the factory again.
 */
package unnamed

import java.lang.ref.SoftReference

// Caches a factory result behind a SoftReference.
class SoftLazyHolder {
    @JvmField
    @Volatile
    var cachedValue: SoftReference<Any?>? = null

    @Synchronized
    fun getOrCreate(factory: () -> Any?): Any? {
        val existing = cachedValue!!.get()
        if (existing != null) return existing
        val created = factory()
        cachedValue = SoftReference(created)
        return created
    }
}
