/*
 * Passes a UiStateHandler bound to this store to bottomSheetUseCase.awaitThenInvoke and suspends
 * inside that call.
 */
package unnamed

internal fun AuthLoginStore.observeState(): suspend LaunchScope.() -> Unit = {
    bottomSheetUseCase.awaitThenInvoke(UiStateHandler(this@observeState, null))
}
