/*
 * Completion handler that cancels the job for any cause, including null.
 */
package unnamed

internal class CancelOnCompletion(
    @JvmField val job: Cancellable
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
