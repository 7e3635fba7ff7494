/*
 * Launches the owner's background sync in the given scope and keeps the returned job on the
 * owner's backgroundSyncJob field.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BackgroundSyncCoroutine(
    private val owner: BackgroundSyncManager,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        SdkLogger.debug("OSBackground sync, calling initWithContext")
        owner.backgroundSyncJob = scope.launch(Te0.b) {
            owner.runBackgroundSync()
        }
    }
}
