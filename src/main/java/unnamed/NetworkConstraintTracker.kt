/*
 * Reports the device's network state to a generic constraint tracker: the initial value is read
 * from the connectivity service, and a single callback object is registered while tracking runs.
 * Start and stop register and unregister that callback, logging rather than throwing when the
 * system rejects either call.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager

internal class NetworkConstraintTracker(
    context: Context,
    taskExecutor: TaskExecutor
) : ConstraintTracker<NetworkState>(context, taskExecutor) {
    private val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Created once per tracker so that stopTracking unregisters the same instance that
     * startTracking registered.
     */
    private val networkCallback = NetworkCallbackListener(this, 3)

    override fun getInitialState() = connectivityManager.getNetworkState()

    override fun startTracking() {
        try {
            connectivityManager.registerNetworkCallbackCompat(networkCallback)
        } catch (e: IllegalArgumentException) {
            Logger.get().error(TAG, "Received exception while registering network callback", e)
        } catch (e: SecurityException) {
            Logger.get().error(TAG, "Received exception while registering network callback", e)
        }
    }

    override fun stopTracking() {
        try {
            connectivityManager.unregisterNetworkCallbackCompat(networkCallback)
        } catch (e: IllegalArgumentException) {
            Logger.get().error(TAG, "Received exception while unregistering network callback", e)
        } catch (e: SecurityException) {
            Logger.get().error(TAG, "Received exception while unregistering network callback", e)
        }
    }
}
