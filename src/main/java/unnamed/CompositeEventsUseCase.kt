/*
 * Sends each analytics call to every EventsSource in list order; a source that throws stops the
 * later ones from getting that call.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

/** EventsUseCase over every EventsSource that Koin holds, in their sorted order. */
class CompositeEventsUseCase(private val sources: List<EventsSource>) : EventsUseCase {
    override fun track(event: Any) = sources.forEach { it.track(event) }

    override fun onTradingRobotStatus(robotStatus: TradingRobotStatus) =
        sources.forEach { it.onTradingRobotStatus(robotStatus) }
}

/** One analytics service that the app's events go to. */
interface EventsSource : EventsUseCase
