/*
 * Reads the client and tracking identifiers stored by the analytics tracker and sends them with
 * the app id as one event through eventsUseCase. start launches a StartupJob in this view model's
 * scope.
 */
package unnamed

import com.google.android.gms.internal.gtm.zzbx
import com.multiplatform.core.analytics.api.EventsUseCase

internal class AnalyticsEventTracker(
    val googleAnalyticsDataProvider: RestoreRequestHandler,
    val eventsUseCase: EventsUseCase,
    val userIdsUseCase: ApiClient,
) : ViewModelBase(), Startable {

    suspend fun trackClientIds() {
        // Requires the provider to be a GoogleAnalyticsDataProviderImpl, or the cast throws.
        val provider = googleAnalyticsDataProvider as GoogleAnalyticsDataProviderImpl
        val analytics = zzbx.zzg(provider.context).zzc()
        // The tracker is created and initialized while holding the analytics object's monitor.
        val tracker = synchronized(analytics) {
            AnalyticsTracker(analytics.service as zzbx).apply { initialize() }
        }
        // Client id and tracking id as stored by the tracker
        val clientIds = CustomTabsData(
            tracker.get("&cid") ?: "",
            tracker.get("&tid") ?: "",
        )
        val appId = (googleAnalyticsDataProvider as GoogleAnalyticsDataProviderImpl).getAppId()
        // The event takes the tracking id (second) before the client id (first).
        eventsUseCase.track(
            GoogleAnalyticsEvent(
                clientIds.second,
                clientIds.first,
                appId,
            )
        )
    }

    override fun start() {
        CoroutineBuilders.launch(scope(), null, null, StartupJob(this, null), 3)
    }
}
