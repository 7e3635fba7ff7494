package unnamed

import kotlinx.coroutines.CoroutineScope

class StartupJob(
    val owner: AnalyticsEventTracker,
) {
    public suspend operator fun invoke(scope: CoroutineScope): Any? {
        (owner.uidSource as UidRepository).refresh()
        owner.flushEvents()
        return Unit
    }
}
