/*
 * Receives Google API client connection events for a location controller. Each event is logged,
 * and a failed connection also stops the parent.
 */
package unnamed

import android.os.Bundle
import com.onesignal.debug.internal.logging.Logging

class GmsLocationCallbacks(private val _parent: TA0) : mB0, nB0 {

    override fun onConnected(bundle: Bundle?) {
        Logging.debug("GMSLocationController GoogleApiClientListener onConnected")
    }

    override fun onConnectionFailed(connectionResult: SP) {
        Logging.debug("GMSLocationController GoogleApiClientListener onConnectionSuspended connectionResult: $connectionResult")
        // The stop is called inside the block given to wy2.suspendifyOnThread, not directly in
        // this callback.
        wy2.suspendifyOnThread {
            _parent.stop()
        }
    }

    override fun onConnectionSuspended(i: Int) {
        Logging.debug("GMSLocationController GoogleApiClientListener onConnectionSuspended i: $i")
    }
}
