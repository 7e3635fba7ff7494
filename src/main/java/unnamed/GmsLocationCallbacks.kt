package unnamed

import android.os.Bundle

class GmsLocationCallbacks(private val _parent: TA0) : mB0, nB0 {

    override fun onConnected(bundle: Bundle?) {
        T91.debug("GMSLocationController GoogleApiClientListener onConnected")
    }

    /**
     * The log text says onConnectionSuspended, but this handler runs on connection failure and
     * also stops the parent.
     */
    override fun onConnectionFailed(connectionResult: SP) {
        T91.debug("GMSLocationController GoogleApiClientListener onConnectionSuspended connectionResult: $connectionResult")
        // stop is suspending, so it runs through suspendifyOnThread and not on the callback
        // thread.
        wy2.suspendifyOnThread {
            _parent.stop()
        }
    }

    override fun onConnectionSuspended(i: Int) {
        T91.debug("GMSLocationController GoogleApiClientListener onConnectionSuspended i: $i")
    }
}
