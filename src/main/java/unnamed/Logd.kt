/*
 * Two debug-log helpers whose receiver has opposite roles: it is the tag in the lambda form and
 * the message in the other.
 */
package unnamed

import android.util.Log

/** Logs at debug level: "Tag".logd { message } */
inline fun String.logd(message: () -> String) {
    Log.d(this, message())
}

/** Logs this message at debug level: "message".logd("Tag") */
fun String.logd(tag: String) {
    Log.d(tag, this)
}
