/*
 * Exposes the marker that a suspend function returns when it really suspended.
 */
package unnamed

internal typealias CoroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons

object CoroutineState {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
