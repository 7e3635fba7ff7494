/*
 * Passes emissions downstream while a shared counter stays below 1. Once it reaches 1, it hands
 * off to ThrottleUtils to abort collection.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ThrottledCollector(
    val counter: Ref.IntRef,
    val downstream: FlowCollector<Any?>,
    val value: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The counter is incremented before the test. Starting from 0, the first emission makes it
        // 1 and aborts.
        if (++counter.element >= 1) {
            ThrottleUtils.abortCollection(downstream, value, this.value)
        } else {
            downstream.emit(value)
        }
    }
}
