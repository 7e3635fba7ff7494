package unnamed

import com.calmeria.tool.AppImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.get

internal class StartupJob(
    val owner: AnalyticsEventTracker,
) : suspend (CoroutineScope) -> Any? {
    /** The job of a started tracker; the continuation of the compiled lambda is not kept. */
    constructor(owner: AnalyticsEventTracker, continuation: Continuation<*>?) : this(owner)

    /** The app's own start runs the job of the tracker that its Koin holds. */
    constructor(app: AppImpl, continuation: Continuation<*>?) : this(app.get<AnalyticsEventTracker>())

    public override suspend operator fun invoke(scope: CoroutineScope): Any? {
        (owner.userIdsUseCase as UidRepository).refresh()
        owner.trackClientIds()
        return Unit
    }
}
