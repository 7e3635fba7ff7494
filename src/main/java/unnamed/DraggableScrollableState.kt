/*
 * Adapts a delta callback to Compose's ScrollableState: raw deltas go straight to onDelta, whose
 * return value is reported as consumed, and scroll hands the priority and block to a coroutine
 * object built around this state.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState

class DraggableScrollableState(val onDelta: (Float) -> Float) : ScrollableState {
    internal val scrollMutex = FlowSource()
    internal val isScrollingState = FlowBuilders.mutableState(false)
    internal val connection = FloatFunctionAdapter(this)

    override val isScrollInProgress: Boolean get() = isScrollingState.value
    override fun dispatchRawDelta(delta: Float): Float = onDelta(delta)
    /**
     * Both flags are fixed at true, so callers see no edge in either direction.
     */
    override val canScrollForward: Boolean = true
    override val canScrollBackward: Boolean = true
    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) = AppUtils.runInContext(StateCollectCoroutine(this, scrollPriority, block, null))
}
