/*
 * Gives the app's view models one coroutine scope, the AndroidX viewModelScope, under five names.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import androidx.lifecycle.viewModelScope as lifecycleScope

/**
 * The base of the app's view models and long-lived use cases: a Koin component with one coroutine
 * scope, cancelled when the view model is cleared, under the names the subclasses call it by.
 */
abstract class ViewModelBase : ViewModel(), KoinComponent {
    /**
     * The property and all four functions return the same scope, so coroutines launched under
     * different names are cancelled together.
     */
    val viewModelScope: CoroutineScope get() = lifecycleScope

    fun viewModelScope(): CoroutineScope = lifecycleScope

    fun scope(): CoroutineScope = lifecycleScope

    fun coroutineScope(): CoroutineScope = lifecycleScope

    fun presenterScope(): CoroutineScope = lifecycleScope
}
