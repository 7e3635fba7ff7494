/*
 * Copies each Boolean emitted by the injected repository into a read-only StateFlow that starts as
 * false. setFlag can also write that value directly.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WebViewCookiesViewModel(
    getDomainCookiesForWebViewsUseCase: UserRepository,
) : ViewModelBase(), CookiesContract {

    private val flagState = MutableStateFlow(false)
    val flag: StateFlow<Boolean> = flagState.asStateFlow()
    var domain: String? = null

    init {
        // The repository is invoked as a function to get the flow. Whichever comes later, an
        // emission or a setFlag call, sets the current value.
        getDomainCookiesForWebViewsUseCase().onEach {
            flagState.value = it
        }.launchIn(viewModelScope)
    }

    fun setFlag(flag: Boolean) {
        flagState.value = flag
    }

}
