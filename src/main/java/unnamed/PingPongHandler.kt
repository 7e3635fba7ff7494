/*
 * Answers every ping read from the first channel by sending, on the second channel, a pong with
 * the same id.
 */
package unnamed

class PingPongHandler(
    val firstSource: MessageChannel,
    val secondSource: MessageChannel
) {

    suspend fun run() {
        try {
            val sourceMirror = firstSource
            val destinationMirror = secondSource
            try {
                for (msg in sourceMirror) {
                    // A message that is not a PingMessage throws here, which cancels the source
                    // before the error is rethrown.
                    val ping = msg as PingMessage
                    DebugLog.debug("Received ping message, sending pong message")
                    val pongMessage = PongMessage(ping.id, PongPayload)
                    destinationMirror.send(pongMessage)
                }
            } catch (e: Throwable) {
                cancelOnFailure(sourceMirror, e)
                throw e
            }
            // Runs only after the source is drained without error; a ChannelClosedException from
            // any step ends run quietly.
            sourceMirror.cancel(null)
        } catch (e: ChannelClosedException) {
            // a closed channel ends the exchange quietly
        }
    }

}
