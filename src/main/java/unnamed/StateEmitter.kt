/*
 * Emits a token event on the store's flow, then triggers the bottom sheet, in that order.
 */
package unnamed

internal class StateEmitter(
    private val store: AuthLoginStore,
    private val action: AuthState.RequiredToken,
) {
    suspend fun emit() {
        store.eventFlow.emit(TokenEvent(action.token))
        store.bottomSheetUseCase.emitBottomSheet()
    }
}
