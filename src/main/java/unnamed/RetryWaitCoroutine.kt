package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a block that suspends until the handler's [RetryWaiter] is woken.
 */
fun ValueHandler2.retryWaitBlock(): suspend CoroutineScope.() -> Any? = {
    retryWaiter.waitForWake()
}
