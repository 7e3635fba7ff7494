/*
 * Builds and starts coroutines for two-argument suspend functions, choosing the wrapper type by
 * whether the completion's context is EmptyCoroutineContext. createCoroutineUnintercepted returns
 * a continuation without running it. interceptedContinuation asks a ContinuationImpl for its
 * intercepted form and otherwise returns the receiver itself. startCoroutineUninterceptedOrReturn
 * invokes the function at once.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

/**
 * Creates a coroutine for [function] with the given receiver without intercepting it.
 */
public fun createCoroutineUnintercepted(
    receiver: Continuation<*>,
    completion: Continuation<*>,
    function: Function2<*, *, *>
): Continuation<*> {
    // A SuspendLambda3 builds its own continuation through create; any other function gets a
    // wrapper that also holds the receiver.
    return if (function is SuspendLambda3) {
        function.create(receiver, completion)
    } else {
        val context = completion.context
        // An empty context selects the restricted wrapper, which is built without a context
        // argument.
        if (context === EmptyCoroutineContext) RestrictedCoroutineWithReceiver(completion, receiver, function)
        else CoroutineWithReceiver(completion, context, function, receiver)
    }
}

/**
 * Returns the intercepted continuation.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> Continuation<T>.interceptedContinuation(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() as Continuation<T>?) ?: this

/**
 * Invokes [function] with [receiver] and a continuation that wraps [completion].
 */
@Suppress("UNCHECKED_CAST")
public fun startCoroutineUninterceptedOrReturn(
    function: Function2<*, *, *>,
    receiver: Any?,
    completion: Continuation<*>
): Any? {
    val context = completion.context
    val continuation: SuspendLambda3 = if (context === EmptyCoroutineContext) {
        RestrictedSuspendWrapper(completion as Continuation<Any?>)
    } else {
        SuspendWrapper(completion as Continuation<Any?>, context)
    }
    // Whatever the function returns is passed straight back to the caller.
    return (function as Function2<Any?, SuspendLambda3, Any?>).invoke(receiver, continuation)
}
