/*
 * Collects distinct session updates and handles only the newest one. A CancellationException is
 * rethrown so cancellation still propagates, while any other failure is logged.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class SessionRefreshJob(private val owner: SessionSync) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val obj: Result<Unit> = try {
            (owner.source as SessionSource).updates.distinctUntilChanged()
                .collectLatest(SessionUpdateHandler(owner, null))
            Result.success(Unit)
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (th: Throwable) {
            Result.failure(th)
        }
        val exceptionOrNull: Throwable? = obj.exceptionOrNull()
        if (exceptionOrNull != null) {
            if (exceptionOrNull is CancellationException) {
                throw exceptionOrNull
            }
            Logger.log(LogMessage(13))
        }
    }
}
