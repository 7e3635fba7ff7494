/*
 * Emits a single value downstream, then throws AbortFlowException carrying the owner to end
 * collection; a null owner makes !! throw NullPointerException instead.
 */
package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException

/** kotlinx.coroutines' emitAbort: the value goes downstream, then the owner's collection stops. */
object ThrottleUtils {
    suspend fun abortCollection(downstream: FlowCollector<Any?>, value: Any?, owner: Any?) {
        downstream.emit(value)
        throw AbortFlowException(owner!!)
    }
}
