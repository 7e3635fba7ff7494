/*
 * Forwards to Kotlin's lazy and lazyOf, marked @JvmStatic so Java code can call them as static
 * methods.
 */
package unnamed

typealias LazyMode = LazyThreadSafetyMode
typealias LazyInitMode = LazyThreadSafetyMode

// kotlin.LazyKt: lazy { } under the names that the code calls.
object LazyFactory {
    /**
     * Inside this object the unqualified lazy is the member below, which calls kotlin.lazy, so
     * this gives the synchronized default mode.
     */
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)

    @JvmStatic
    fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)

    /**
     * Qualified as kotlin.lazy because a bare lazy here would call this same member again without
     * end.
     */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = kotlin.lazy(mode, initializer)

    /**
     * Already holds its value, so nothing runs on first read.
     */
    @JvmStatic
    fun <T> lazyOf(value: T): Lazy<T> = kotlin.lazyOf(value)
}
