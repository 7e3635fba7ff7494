/*
 * Collects the owner's events, wrapped in EventFlow, with a DispatchingCollector bound to the
 * given scope and owner, and suspends until collection ends.
 */
package unnamed

class CollectTask(private val owner: AnalyticsTracker3) {
    suspend operator fun invoke(scope: CoroutineScope) {
        EventFlow(owner.events).collect(DispatchingCollector(scope, owner))
    }
}
