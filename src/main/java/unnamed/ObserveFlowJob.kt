/*
 * Suspends while collecting source, handing each item to target through a DispatchingCollector.
 */
package unnamed

class ObserveFlowJob(
    private val source: EventSource,
    private val target: EventTarget,
) {
    suspend operator fun invoke() {
        source.collect(DispatchingCollector(target, 3))
    }
}
