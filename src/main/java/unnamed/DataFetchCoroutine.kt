/*
 * Suspend block that runs a RequestTask for repository and request through SuspendCalls.runWith,
 * using a TransitionCallback on request.
 */
package unnamed

class DataFetchCoroutine(
    @JvmField val repository: RequestCoroutine,
    @JvmField val request: TransitionHolder,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        SuspendCalls.runWith(TransitionCallback(request, 0), RequestTask(repository, null, request))
    }
}
