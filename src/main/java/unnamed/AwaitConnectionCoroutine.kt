/*
 * Suspending block that calls awaitConnectionWithTimeout on the owner's reporting contract and
 * ignores its scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AwaitConnectionCoroutine(private val owner: RobotSyncService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.reportingContract.awaitConnectionWithTimeout()
    }
}
