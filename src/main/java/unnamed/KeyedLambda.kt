/*
 * Pairs a key with an initializer function and bases equality and hashing on the key alone, so two
 * instances with the same key but different functions compare equal.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class KeyedLambda(@JvmField val key: PackageName, function: () -> Any?) {
    @JvmField
    val initializer: Lambda<*>

    init {
        this.initializer = function as Lambda<*>
    }

    override fun hashCode(): Int {
        return this.key.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other != null && KeyedLambda::class.java == other.javaClass)) {
            return false
        }
        val otherKey = other as KeyedLambda
        return this.key == otherKey.key
    }
}
