/*
 * Waits for the first value of the buffered GPS coordinates flow. A FailureResult makes the bottom
 * sheet select LocalState. Any other result launches SyncAnnotator on the owner's scope with the
 * given parameters, without waiting for it.
 */
package unnamed

class ResultHandlerSuspendLambda(
    private val owner: GetGpsForConnectUseCase,
    private val input: Parameters,
) {
    suspend fun run() {
        val flow = FlowUtilsKt.toBuffered((owner.repository as GpsCoordinatesRepository).coordinatesFlow)
        val o = CoroutineCalls.awaitFirst(flow)

        if (o is FailureResult) {
            (owner.bottomSheet as PendingIntentStarter).selectItem(LocalState)
        } else {
            CoroutineBuilders.launch(
                owner.scope,
                block = SyncAnnotator(owner, input),
            )
        }
    }
}
