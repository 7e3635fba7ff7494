package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Factory that returns the view model supplied by [viewModelProvider],
 * whatever class is requested.
 */
class ProviderViewModelFactory(
    val viewModelProvider: InstanceProvider,

) : ViewModelFactory {
    /**
     * modelClass is ignored, and the cast is unchecked, so a mismatched type fails where the
     * result is used.
     */
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = viewModelProvider.get() as VM

    /**
     * The extras overload hands off to HashUtils with this factory.
     */
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T = HashUtils.create(this, modelClass, extras)
}
