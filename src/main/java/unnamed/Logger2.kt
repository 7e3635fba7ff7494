/*
 * Forwards the network layer's messages to Logger under the fixed tag "Logger": log at debug
 * level, warning at warn level and error at error level.
 */
package unnamed

import android.util.Log

/** The network layer's logger: each message goes to the app's log at its level. */
object Logger2 {
    private const val TAG = "Logger"

    @JvmStatic
    fun getInstance(): Logger2 = this

    @JvmStatic
    fun log(message: String) = Logger.log(Log.DEBUG, message, TAG)

    @JvmStatic
    fun warning(message: String) = Logger.warn(message, TAG)

    @JvmStatic
    fun error(message: String) = Logger.error(message, TAG)
}
