/*
 * Suspends until the device's last known location is obtained through the Huawei fused location
 * client. The client is created on first use, and a failure there ends the fetch as unsuccessful.
 * A location already cached fires a found event and returns at once. Otherwise the call waits on a
 * signal woken by the success or failure callback. On success it fires a ready event and attaches
 * an update listener. The outcome goes back to the caller through the shared wasSuccessful
 * reference.
 */
package unnamed

import com.huawei.hms.location.LocationServices
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.withLock

suspend fun LocationTracker.fetchLastLocation(wasSuccessful: Ref.BooleanRef, self: Ref.ObjectRef<LocationTracker>) {
    // Shares the mutex with starting and stopping so they never overlap.
    startStopMutex.withLock {
        if (hmsFusedLocationClient == null) {
            try {
                hmsFusedLocationClient = LocationServices.getFusedLocationProviderClient(_applicationService.appContext)
            } catch (e1: Exception) {
                Logger3.error("Huawei LocationServices getFusedLocationProviderClient failed! $e1")
                wasSuccessful.element = false
                return
            }
        }

        // This early return leaves wasSuccessful holding whatever value the caller gave it.
        if (lastLocation != null) {
            event.fire(LocationFoundEvent(this))
            return
        }

        // Ask the client for its last known location and wait for either callback.
        val signal = WakeSignal()
        hmsFusedLocationClient!!.lastLocation.addOnSuccessListener { location ->
            Logger3.warn("Huawei LocationServices getLastLocation returned location: $location")
            when {
                // A null location counts as a failure and leaves lastLocation unchanged.
                location == null -> {
                    signal.wake(false)
                }
                else -> {
                    lastLocation = location
                    signal.wake(true)
                }
            }
        }.addOnFailureListener { exception ->
            Logger3.error("Huawei LocationServices getLastLocation failed!", exception)
            signal.wake(false)
        }
        // The outcome is true only when the success callback stored a non-null location.
        wasSuccessful.element = signal.waitForWake()

        if (wasSuccessful.element) {
            event.fire(LocationReadyEvent(this))
            locationUpdateListener = LocationUpdateListener(self.element, _applicationService, hmsFusedLocationClient!!)
        }
    }
}
