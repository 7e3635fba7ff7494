/*
 * For each emitted value, cancels the coroutine started for the previous value, then launches a
 * new one undispatched with the block, the downstream collector and the value.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class ScopedFlowCollector(
    val jobRef: Ref.ObjectRef<Job?>,
    val context: CoroutineScope,
    val block: ScopedBlock,
    val flow: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        jobRef.element?.apply {
            cancel(CancellationException2("Child of the scoped flow was cancelled"))
            // join after cancel lets the old coroutine finish cancelling before the new one
            // starts, so the two never overlap.
            join()
        }

        jobRef.element = context.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = ScopedFlowCoroutine(block, flow, value, null)
        )
    }
}
