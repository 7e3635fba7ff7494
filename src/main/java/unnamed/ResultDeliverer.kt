/*
 * Sends a terms-click analytics event, then suspends until the presenter's URL flow emits and
 * passes that first URL to setText.
 */
package unnamed

import kotlinx.coroutines.flow.first

internal class ResultDeliverer(
    private val presenter: RegisterStore,
) {
    suspend fun deliver() {
        presenter.eventsUseCase.send(OurTermsClickEvent(DocumentType.OurTerms))
        val callbacks = presenter.callbacks
        presenter.urlProvider.urlFlow.first().let { url ->
            callbacks.setText(url)
        }
    }
}
