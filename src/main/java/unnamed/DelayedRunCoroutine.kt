/*
 * Awaits the manager's ready signal, then collects the current state's buffered changes into a
 * SwitchCollector.
 */
package unnamed

import kotlin.Unit

class DelayedRunCoroutine(val f: SyncManager) : suspend (ValueCollector) -> Unit {
    override suspend fun invoke(gt: ValueCollector) {
        (f.readySignal.value as Awaitable).await()
        val flow = FlowKt.buffer(f.currentState().changes, -1)
        flow.collect(SwitchCollector(f, 8))
    }
}
