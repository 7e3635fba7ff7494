/*
 * Singleton function that casts a LocationObserver to LocationPermissionHandler and reports
 * location permission as not granted.
 */
package unnamed

internal class DisableLocationPermission : (LocationObserver) -> Unit {
    constructor() {
    }

    override fun invoke(observer: LocationObserver) {
        (observer as LocationPermissionHandler).onLocationPermissionChanged(false)
    }

    companion object {
        @JvmField
        val INSTANCE = DisableLocationPermission()
    }
}
