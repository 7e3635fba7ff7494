/*
 * Wraps a list of settings with unchecked element type, compared by value.
 */
package unnamed

data class SettingsState(
    val settings: List<*>,
)
