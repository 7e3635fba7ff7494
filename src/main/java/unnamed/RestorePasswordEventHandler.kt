/*
 * Handles RestoreAction events. handle casts every incoming UiEvent to RestoreAction, so an event
 * of any other type fails with a ClassCastException.
 */
package unnamed

class RestorePasswordEventHandler(bottomSheetUseCase: BottomSheetUseCase, val restorePasswordUseCase: RestorePasswordTryRestoreHolder) : RestorePasswordEditingRepository(AppUtils2.createCoroutineNameContext("RestorePasswordSetEmailEventHandler", "event-handler"), RestoreAction::class) {

    override suspend fun handle(event: UiEvent) {
        handleEvent(event as RestoreAction)
    }

    suspend fun handleEvent(event: RestoreAction) {
        val result = ResultKt.createFailure(OperationNotImplementedError("Restore password request is not implemented!", 0))
        val error = ResultFactory.exceptionOrNull(result)
        // When the result carries an exception, its message is logged (or an empty string if there
        // is none) and the exception is emitted in an ErrorEvent. The DeferredAction for the event
        // is emitted afterwards in either case.
        if (error != null) {
            Logger.log(2, error.message ?: "", "RestorePasswordShowDialogEventHandlerImpl")
            emit(ErrorEvent(6, error))
        }
        emit(DeferredAction(event, 9))
    }

}
