/*
 * Passes the tracker's last location to an observer cast to LocationChangeListener; throws if none
 * or the cast fails.
 */
package unnamed

import android.location.Location

class LocationCallbackDispatcher(private val locationProvider: LocationTracker) : (LocationObserver) -> Unit {

    override fun invoke(it: LocationObserver) {
        val lastLocation: Location = locationProvider.lastLocation!!
        (it as LocationChangeListener).onLocationChanged(lastLocation)
    }
}
