/*
 * Implements Initializer with a state flow made from AmplitudeStateProducer, and uses the first
 * app config to decide whether the enabled flag is stored through the local repository.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

class AmplitudeInitializer(
    configUseCase: EmittingFlow,
    amplitudeInitializationLocalRepository: ErrorMapper
) : ViewModelBase(), Initializer {
    @JvmField
    val configUseCase: EmittingFlow = configUseCase

    @JvmField
    val amplitudeRepository: ErrorMapper = amplitudeInitializationLocalRepository

    @JvmField
    val stateFlow: dG = dG(AmplitudeStateProducer(this, null), EmptyCoroutineContext, -2, QA.SUSPEND)

    companion object {
        /**
         * Waits for the first config and, when Amplitude is enabled there,
         * passes the flag to the local repository. Returns that flag.
         */
        @JvmStatic
        suspend fun initializeIfEnabled(initializer: AmplitudeInitializer): Boolean {
            // The use case must be a ConfigUseCaseImpl, and when the flag is on the repository
            // must be an AmplitudeLocalRepository; otherwise the cast throws ClassCastException.
            val config = q01.d0(Uu0.e((initializer.configUseCase as ConfigUseCaseImpl).observeConfig())) as AppConfig
            val amplitudeEnabled = config.features.amplitudeEnabled
            if (amplitudeEnabled) {
                val repository = initializer.amplitudeRepository as AmplitudeLocalRepository
                pK1.G0(Te0.c, StoreInitializedFlag(repository, amplitudeEnabled, null))
            }
            // When the flag is off nothing is stored and false is returned.
            return amplitudeEnabled
        }
    }
}
