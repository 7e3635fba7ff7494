/*
 * Keeps the last location time in milliseconds in preferences; reads pass -600000 (minus ten
 * minutes) as the default, and the !! throws if the read yields null.
 */
package unnamed

class LocationTimeStore(private val _prefs: PreferenceStore) : LocationTimeProvider {
    override var lastLocationTime: Long
        get() = _prefs.getLong(
            "OneSignal",
            "OS_LAST_LOCATION_TIME",
            -10 * 60 * 1000
        )!!
        set(timeMs) {
            _prefs.saveLong("OneSignal", "OS_LAST_LOCATION_TIME", timeMs)
        }
}
