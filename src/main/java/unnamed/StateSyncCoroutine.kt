/*
 * Reacts to a resolved sync state by reporting the user's id and email, hiding the bottom sheet,
 * or selecting a menu item.
 */
package unnamed

class StateSyncCoroutine(
    private val stateHolder: SyncStateHolder,
    private val syncRepository: StatusRepository,
) {
    // Reports the current status for the resolved sync state and updates the sheet accordingly.
    suspend fun invoke() {
        // The holder must be a ResolvedSyncState, and the repository's reporter and sheet must be
        // the concrete types cast below, or a ClassCastException is thrown.
        when ((stateHolder as ResolvedSyncState).state) {
            SyncState.SUCCESS -> {
                (syncRepository.errorReporter as ErrorReporterImpl).publish(
                    syncRepository.statusFlow.awaitValue().id.toString(),
                    syncRepository.statusFlow.awaitValue().email,
                )
            }

            SyncState.IN_PROGRESS -> syncRepository.bottomSheet.hide()
            // A failure both reports through publishWith and hides the sheet; reporting runs
            // first, after the status is awaited twice.
            SyncState.FAILURE -> {
                (syncRepository.errorReporter as ErrorReporterImpl).publishWith(
                    syncRepository.statusFlow.awaitValue().id.toString(),
                    syncRepository.statusFlow.awaitValue().email,
                )
                syncRepository.bottomSheet.hide()
            }

            // Only this branch casts the sheet to BottomSheetController.
            SyncState.PROGRESS -> {
                (syncRepository.bottomSheet as BottomSheetController).selectItem(MenuItemEvent.SELECTED)
            }
        }
    }
}
