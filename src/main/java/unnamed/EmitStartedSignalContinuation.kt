/*
 * Emits the started signal on the event flow, then cancels the bottom sheet use case.
 */
package unnamed

internal suspend fun AuthLoginStore.emitStartedSignal() {
    eventFlow.emit(StartedSignal)
    ChannelUtils.cancel(bottomSheetUseCase)
}
