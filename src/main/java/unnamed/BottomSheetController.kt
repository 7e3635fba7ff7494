/*
 * Drives a bottom sheet's content through paired state and event flows. transition hides any item
 * already shown, stores the new item in both stateHolder and currentState, emits the action and
 * then runs ShowFinishAction through runAction. hide emits on visibilityEvents and actionEvents,
 * runs HideFinishAction through awaitThenInvoke and then resets stateHolder to EmptyInfo.EMPTY.
 * ModalContent keys three launched effects on the given sheet state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope

class BottomSheetController : ViewModelBase(), BottomSheetHost {
    @JvmField val actionEvents: SharedEventFlow = HO1.g(0, 0, null, 7)
    @JvmField val sheetEvents: SharedEventFlow = HO1.g(0, 0, null, 7)
    @JvmField val closeState: MutableValueFlow = OptionsExtensionsKt.stateFlowOf(PanelAnimState.Close)
    /**
     * Aliases closeState, so writes through either name reach the same flow that awaitThenInvoke
     * and runAction read.
     */
    @JvmField val closeStateFlow: MutableValueFlow = closeState
    @JvmField val currentState: ParcelableMutableState

    @JvmField val stateHolder: MutableValueFlow

    @JvmField val visibilityEvents: SharedEventFlow

    init {
        val initial = EmptyInfo.EMPTY
        currentState = FlowBuilders.stateOf(initial)
        q01.r1(FlowMapper(closeStateFlow, 4), scope(), StartPolicy.DEFAULT, false)
        visibilityEvents = HO1.g(0, 0, null, 7)
        q01.l1(q01.y1(visibilityEvents, VisibilityCollector(this, null, 0)), scope())
        stateHolder = OptionsExtensionsKt.stateFlowOf(initial)
    }

    fun selectItem(name: InfoBase) {
        CoroutineBuilders.launch(scope(), null, null, SelectItemTask(this, name, null), 3)
    }

    suspend fun transition(action: SheetAction, item: InfoBase) {
        // Only a non-empty current item triggers hide, so the first transition skips the hide
        // step.
        if (currentState.value != EmptyInfo.EMPTY) {
            hide(false)
        }

        stateHolder.setState(item)
        currentState.value = item
        actionEvents.emit(action)
        runAction(ShowFinishAction(this, null))
    }

    @Composable
    fun ModalContent(modalBottomSheetState: ModalSheetState) {
        val scope = rememberCoroutineScope()
        LaunchedEffect(modalBottomSheetState, SheetStateObserver(this, null))
        LaunchedEffect(modalBottomSheetState, SheetScopeEffect(this, scope, modalBottomSheetState, null))
        LaunchedEffect(modalBottomSheetState, SheetStateEffect(this, modalBottomSheetState, null))
    }

    suspend fun hide(animated: Boolean) {
        // Sends the inverse of animated, so hide(false) emits true.
        visibilityEvents.emit(!animated)
        actionEvents.emit(SheetAction.CloseSuspend)
        awaitThenInvoke(HideFinishAction(1, null))
        // Runs only after HideFinishAction returns, so observers see EMPTY last.
        stateHolder.updateState(null, EmptyInfo.EMPTY)
    }

    suspend fun awaitThenInvoke(function: suspend () -> Any?) {
        q01.e0(closeStateFlow, HideWaitPredicate(2, null))
        function()
    }

    suspend fun runAction(action: ShowFinishAction) {
        q01.e0(closeStateFlow, ShowWaitPredicate(2, null))
        action()
    }
}
