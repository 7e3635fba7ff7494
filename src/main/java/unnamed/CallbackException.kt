/*
 * Runtime exception that carries the name of the callback that failed, together with the throwable
 * it wraps.
 */
package unnamed

class CallbackException(
    val callbackName: CallbackName,
    override val cause: Throwable,
) : RuntimeException(cause)
