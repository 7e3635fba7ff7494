/*
 * Exposes active deals as a state flow. The interactor's flow is transformed, then shared eagerly
 * in the view model's scope, with 0 as the value before the first emission.
 */
package unnamed

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn

class DealsActiveViewModel(dealsActiveUseCase: ActiveDealsInteractor) : ViewModelBase(),
    DealsActiveContract {

    val state = TransformFlow((dealsActiveUseCase as ActiveDealsInteractorImpl).activeDeals.asStateFlow(), 12)
        .stateIn(scope(), SharingStarted.Eagerly, 0)

    override val current: StateSource
        get() = throw NullPointerException()
}
