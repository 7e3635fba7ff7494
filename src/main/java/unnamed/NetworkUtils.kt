/*
 * Returns the device's current default network, or null when none is active.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network

object NetworkUtils {
    fun getActiveNetworkOf(manager: ConnectivityManager): Network? = manager.activeNetwork
}
