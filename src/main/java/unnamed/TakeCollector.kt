package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Skips the first [count] values, then forwards the rest to [collector]. */
internal class TakeCollector<T>(
    private val i: Ref.IntRef,
    private val count: Int,
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The counter is shared through the ref, so it keeps counting across emits and the first
        // count values are dropped.
        if (i.element < count) {
            i.element++
            return
        }
        collector.emit(value)
    }
}
