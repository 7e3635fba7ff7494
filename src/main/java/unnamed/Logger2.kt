package unnamed

import android.util.Log

/** The network layer's logger: each message goes to the Android log at its level. */
object Logger2 {
    private const val TAG = "Logger"

    @JvmStatic
    fun getInstance(): Logger2 = this

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun warning(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }
}
