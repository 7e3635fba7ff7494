package unnamed

import java.util.concurrent.CancellationException

// Receives from the channel; on any failure the session is cancelled, and it is always released at the end.
private suspend fun ReceiveScope.receiveFromChannel(channel: MessageChannel, resource: ClientSession) {
    try {
        ItemFinder.awaitReceive(channel, context, Long.MAX_VALUE)
    } catch (e: CancellationException) {
        AppUtils.cancelScope(resource, e)
        // The cancellation is passed to the session and rethrown unchanged, not wrapped.
        throw e
    } catch (e: Throwable) {
        // Non-cancellation failures are wrapped as the cause of a cancellation before the session
        // is cancelled, while the original error is still rethrown.
        AppUtils.cancelScope(resource, ExceptionFactory.cancellationException("Receive failed", e))
        throw e
    } finally {
        AppUtils3.cancelScopeJob(resource)
    }
}
