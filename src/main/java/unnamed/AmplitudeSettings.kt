package unnamed

/**
* Repository to store the amplitude settings data.
*/
class AmplitudeSettings(val preferences: ResourceProvider) : ErrorMapper {
    /**
     * Preference to store whether Amplitude is initialized.
     */
    val isAmplitudeInitialized: PreferenceEntry =
        (preferences as ResourceProviderImpl).booleanEntry(
            AMPLITUDE_INITIALIZED_KEY,
            false,
        )

    /**
     * The key string is what is stored on disk; renaming it loses the saved flag.
     */
    companion object {
        private const val AMPLITUDE_INITIALIZED_KEY = "IS_AMPLITUDE_INITIALIZED"
    }
}
