/*
 * Suspending use-case that only asks the tracker to start getting a location.
 */
package unnamed

class GetLocationCoroutine(private val locator: LocationTracker) {

    suspend operator fun invoke() {
        locator.startGetLocation()
    }
}
