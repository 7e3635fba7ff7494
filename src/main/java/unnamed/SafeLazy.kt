/*
 * Computes a value on first access without a lock and publishes it with compare-and-set on b, so
 * racing threads may each run the initializer but all return the one value that was stored first.
 */
package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class SafeLazy<T> : Lazy<T>, Serializable {
    @Volatile
    @JvmField
    var initializer: (() -> T)? = null

    // Looked up by name through the field updater.
    @Volatile
    @JvmField
    var b: Any? = UninitializedValue

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val current = this.b
            val uninitialized = UninitializedValue
            if (current !== uninitialized) {
                return current as T
            }
            val function = initializer
            if (function != null) {
                val newValue = function.invoke()
                val valueUpdater = updater
                do {
                    // The thread whose compare-and-set wins clears initializer and returns its own
                    // result; a thread that loses leaves the loop once b is set.
                    if (valueUpdater.compareAndSet(this, uninitialized, newValue)) {
                        this.initializer = null
                        return newValue
                    }
                } while (valueUpdater.get(this) === uninitialized)
            }
            // Reached when another thread stored first or has already cleared initializer; b then
            // holds that thread's value.
            return this.b as T
        }

    override fun isInitialized(): Boolean {
        return this.b !== UninitializedValue
    }

    override fun toString(): String {
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }

    companion object {
        @JvmField
        val updater = AtomicReferenceFieldUpdater.newUpdater(SafeLazy::class.java, Any::class.java, "b")
    }
}
