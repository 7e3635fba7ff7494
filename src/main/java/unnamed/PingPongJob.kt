/*
 * Sends pings in a loop while the scope is active. Each round sends a PingMessage with a fresh id,
 * waits up to PING_REQUEST_TIMEOUT for a PongMessage, then pauses for PING_PONG_TIMEOUT. Any
 * exception ends the loop: cancellation is logged, an expired token triggers a refresh, and any
 * other error restores the connection using the first session.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PingPongJob(private val owner: RobotLocalCache) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val sessionRepository = owner.sessionRepository
        try {
            // Ping until the scope is cancelled, pausing between rounds.
            while (scope.coroutineContext.isActive) {
                val messageId = (owner.messageIdSource as MessageIdGenerator).next()
                owner.sendAndAwait(PingMessage(messageId), PongMessage::class, RobotLocalCache.PING_REQUEST_TIMEOUT, null)
                delay(RobotLocalCache.PING_PONG_TIMEOUT)
            }
        } catch (e: CancellationException) {
            Logger.log(2, "Ping pong job cancelled", RobotLocalCache::class.simpleName)
        } catch (e: TokenExpiredException) {
            Logger.d("PingPong failed, try to update token", e)
            (sessionRepository as SessionRepositoryImpl).refreshToken()
        } catch (e: Exception) {
            Logger.d("PingPong failed try to restore connection", e)
            val session = awaitFirstResult((sessionRepository as SessionRepositoryImpl).sessions).getOrThrow() as Session
            owner.restoreConnection(session)
        }
    }
}
