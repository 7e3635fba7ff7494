package unnamed

import kotlinx.coroutines.flow.first

class TextLoader(private val presenter: RegisterStore) {
    suspend fun loadText() {
        presenter.eventsUseCase.track(ScreenEvent(AnalyticsEvent.PlatformTerms))
        // The callbacks are captured before suspending on the flow
        val callbacks = presenter.callbacks
        // Suspends until the provider emits once, then stops collecting.
        val url = presenter.urlProvider.flow.first()
        callbacks.setText(url)
    }
}
