/*
 * Completion callback whose action is fixed by kind: 0 finishes the channel, 1 closes it with no
 * cause, and any other kind cancels it with the cause's message.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

class ErrorHandlerLambda(
    private val channel: ChannelHolder,
    private val kind: Int
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> {
                channel.finish()
            }
            1 -> {
                channel.close(null)
            }
            else -> {
                // For the cancelling kind, a null cause leaves the channel untouched.
                if (cause != null) {
                    channel.cancel(
                        CancellationException(cause.message)
                    )
                }
            }
        }
    }
}
