/*
 * Settings kept in shared preferences under the name "properties" and laid out by
 * PropertiesSchema.
 */
package unnamed

class PropertiesStore(prefs: Preferences) :
    AbstractSettings(SharedPreferencesSettings(PropertiesSchema, "properties", prefs))
