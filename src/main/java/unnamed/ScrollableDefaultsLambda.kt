/*
 * Composable three-argument lambda that turns a PairSnapshot into a scroll-gesture modifier. It
 * remembers an onScroll lambda keyed on the state and a scrollable state created once around the
 * latest callback. It also remembers a ScrollbarScrollState keyed on both, then calls the
 * foundation gestures builder with orientation, enablement, direction and fling behavior. Its five
 * startReplaceableGroup calls are each matched by an end call, and that balance must be kept.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ScrollableDefaultsLambda(val state: PairSnapshot, val enabled: Boolean, val flingBehavior: InteractionHolder): Lambda(3), ComposeFunction3<Modifier2,Composer,Int,Modifier2> {
    override fun invoke(modifier: Modifier2?, composer: Composer?, flags: Int): Modifier2? {
        // The composer must not be null; the !! throws otherwise.
        composer!!.startReplaceableGroup(805428266)
        val isRlt = composer.consume(PointerIconKey.localLayoutDirection) == LayoutDirection.Rtl
        val currentState = state
        // Vertical always gives true; horizontal gives true in left-to-right layout and false in
        // right-to-left layout.
        val reverseDirection = currentState.orientation.value == Orientation.Vertical || !isRlt
        composer.startReplaceableGroup(753734506)
        val stateChanged = composer.changed(currentState)
        var value = composer.rememberedValue()
        // Rebuilt when the state object changed or nothing is remembered yet, with
        // CacheHolder2.Empty marking the empty slot.
        if(stateChanged || value == CacheHolder2.Empty) {
            value = ScrollbarStateLambda(currentState, 3)
            composer.updateRememberedValue(value)
        }
        val onScroll = value as (Any?) -> Any?
        composer.end(false)

        composer.startReplaceableGroup(-180460798)
        // The scrollable state built in the next group receives latestOnScroll, not onScroll
        // directly.
        val latestOnScroll = FlowBuilders.rememberUpdated(onScroll,composer)

        composer.startReplaceableGroup(-492369756)
        value = composer.rememberedValue()

        // Created only when the slot is empty and not keyed on the state, so it survives state
        // changes.
        if(value == CacheHolder2.Empty) {
            val consumer = MultiActionConsumer(latestOnScroll,2)
            val scrollableState = DraggableScrollableState(consumer)
            composer.updateRememberedValue(scrollableState)
            value = scrollableState
        }
        composer.end(false)

        val rememberedState = value as ScrollableStateApi

        composer.end(false)

        composer.startReplaceableGroup(511388516)

        val keysChanged = composer.changed(rememberedState) or composer.changed(currentState)
        value = composer.rememberedValue()
        // Rebuilt whenever either the remembered scrollable state or the snapshot changes.
        if(keysChanged || value == CacheHolder2.Empty) {
            val scrollbarState = ScrollbarScrollState(rememberedState,currentState)
            composer.updateRememberedValue(scrollbarState)
            value = scrollbarState
        }
        composer.end(false)

        val dragState = value as ScrollbarScrollState

        // Gestures are enabled only when enabled is true and the extent is non-zero; an extent of
        // 0f turns them off.
        val result =
            androidx.compose.foundation.gestures.a.c(
                ModifierCompanion,
                dragState,
                currentState.orientation.value,
                null,
                enabled && currentState.extent.floatValue() != 0.0f,
                reverseDirection,
                null,
                flingBehavior
            )
        // Closes the outer group opened at the start of invoke.
        composer.end(false)

        return result

    }
}
