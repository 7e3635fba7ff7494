/*
 * Turns OneSignal's JSONObject.safeInt extension into a plain two-argument call for named integer
 * lookups.
 */
package unnamed

import com.onesignal.common.safeInt
import org.json.JSONObject

// OneSignal's JSONObject helpers, as the copied in-app message code calls them.
object JsonObjectExtensions {
    fun safeInt(json: JSONObject, name: String): Int? = json.safeInt(name)
}
