/*
 * Lays out a panel in two layers. A full-size box holds the top bar and a scrim. A SheetSurface is
 * aligned with Alignments.Sheet and capped at MaxSheetWidth, and its modifier chain wires offset,
 * dragging, anchors and optional nested scrolling and semantics to state.swipeState. scrollEnabled
 * gates the nested scroll connection and the semantics, and it is one condition for dragging.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

@Composable
fun SheetLayoutScope.SearchBarContent(
    scrollEnabled: Boolean,
    state: StateHolder4,
    style: TextStyleSpec,
    backgroundColor: Long,
    contentColor: Long,
    elevation: Float,
    topBar: ComposableBlock,
    itemSpacing: Long,
    scrollState: ContentFunction,
    footer: ComposableBlock
) {
    // Taken from the scope's constraints and handed to the anchors lambda, so the anchors follow
    // the available height.
    val fullHeight = maxHeightOf(constraints)
    Box(Modifier.fillMaxSize()) {
        topBar(currentComposer, 0)
        // Scrim visibility follows the target visibility rather than the current one, so it
        // changes as soon as a transition is requested.
        SheetScrim(
            itemSpacing,
            DismissSheetLambda(state, scrollState, 0),
            state.swipeState.targetVisibility.value != PanelVisibility.Hidden
        )
    }
    val swipe = state.swipeState
    // Dragging is enabled only when scrollEnabled is true and the current visibility is not
    // Hidden.
    SheetSurface(
        Modifier
            .align(Alignments.Sheet)
            .widthIn(max = MaxSheetWidth)
            .fillMaxWidth()
            .then(
                if (scrollEnabled) {
                    // remember keyed on swipe and the vertical axis keeps one connection across
                    // recompositions until swipe changes.
                    Modifier.nestedScroll(
                        remember(swipe, ScrollAxis.Vertical) { SheetScrollConnection(swipe, 1) }
                    )
                } else {
                    Modifier
                }
            )
            .offset(SheetOffsetLambda(state, 0))
            .draggableSheet(
                swipe.dragState,
                scrollEnabled && swipe.currentVisibility.value != PanelVisibility.Hidden,
                null,
                swipe.pendingTarget.value != null,
                SettleSheetLambda(swipe, null, 0),
                false
            )
            .withAnchors(SheetAnchorsLambda(fullHeight, 0, state))
            .then(
                if (scrollEnabled) {
                    Modifier.withSemantics(false, SheetSemanticsLambda(4, state, scrollState))
                } else {
                    Modifier
                }
            ),
        style,
        backgroundColor,
        contentColor,
        elevation = elevation,
        content = rememberComposableBlock(currentComposer, 1552994302, SheetContentLambda(footer, 1))
    )
}
