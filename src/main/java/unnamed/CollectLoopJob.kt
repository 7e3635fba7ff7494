/*
 * Suspends while collecting source into target through a CollectStep.
 */
package unnamed

class CollectLoopJob(val source: UpdateStream, val target: UpdateTarget) {
    suspend operator fun invoke() {
        StreamCollectors.collectWith(source, CollectStep(target, null))
    }
}
