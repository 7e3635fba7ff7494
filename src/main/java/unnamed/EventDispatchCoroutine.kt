/*
 * Waits until the analytics object has a user id, then launches on its scope the continuation that
 * matches the event's kind: add, remove or update tag.
 */
package unnamed

class EventDispatchCoroutine(
    val viewModel: OneSignalAnalytics,
    val event: TagEvent,
) {
    suspend fun run() {
        viewModel.awaitUserIdAndSendEvent()

        val e = event
        // These are separate checks, so an event of none of the three kinds launches nothing.
        if (e is TagAddEvent) {
            viewModel.scope().launch(block = IncrementTagContinuation(viewModel, e, null))
        }
        if (e is TagRemoveEvent) {
            viewModel.scope().launch(block = DeleteTagContinuation(viewModel, e, null))
        }
        if (e is TagUpdateEvent) {
            viewModel.scope().launch(block = SetTagContinuation(viewModel, e, null))
        }
    }
}
