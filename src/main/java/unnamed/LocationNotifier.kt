/*
 * Callback that hands its captured location to a LocationHandler, which must also be a
 * LocationChangedListener or the cast throws ClassCastException.
 */
package unnamed

import android.location.Location

import kotlin.jvm.internal.Lambda

internal class LocationNotifier(private val location: Location) : Lambda<Unit>(1), Function1<LocationHandler, Unit> {
    override fun invoke(listener: LocationHandler) {
        (listener as LocationChangedListener).onLocationChanged(this.location)
    }
}
