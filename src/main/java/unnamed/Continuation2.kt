/*
 * Declares a continuation contract with a coroutine context and a result callback.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface Continuation2<in T> {
    public val context: CoroutineContext
    public fun resumeWith(result: Result<T>)
}
