/*
 * Reads the language from the stored properties model and falls back to the device provider when
 * none is stored. Setting it writes only to the model.
 */
package unnamed

class LanguageSettings(
    private val _propertiesModelStore: PropertiesStore
) : LanguageProvider {
    private var deviceLanguageProvider: DeviceLanguageProvider = DeviceLanguageProvider()
    override var language: String
        get() = _propertiesModelStore.model.language ?: deviceLanguageProvider.language
        set(newValue) {
            _propertiesModelStore.model.language = newValue
        }
}
