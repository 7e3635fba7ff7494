/*
 * When invoked, runs a pointer handler block built from the node and request through
 * AppUtils.runInContext.
 */
package unnamed

class SuspendLaunchLambda(
    val repository: SuspendingPointerInputNode,
    val request: PointerRequest,
) {
    suspend operator fun invoke() {
        AppUtils.runInContext(PointerHandlerBlock(repository, request, null))
    }
}
