/*
 * Watches events and, when a result event's URL contains "t.me", records a link event through an
 * events use case obtained lazily through a lookup.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import org.koin.core.Koin

class TelegramLinkTracker : EventObserver, ApiSource {
    private val eventsUseCase = LazyFactory.create(LazyMode.SYNCHRONIZED, DependencyLookup(this, 10))

    override fun getKoin(): Koin = LayoutKt.defaultKoin()

    override fun onEvent(event: TrackableEvent) {
        // The cast throws for any event that is not a result event; a null URL records nothing.
        val url = (event as ResultEvent).result.url

        if (url != null && StringUtils.contains(url, "t.me", false)) {
            (eventsUseCase.value as EventsUseCase).track(TrackedEvent.TELEGRAM_LINK)
        }
    }
}
