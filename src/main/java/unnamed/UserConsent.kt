/*
 * Carries a consent choice and builds a JSON object from its three fields.
 */
package unnamed

class UserConsent(val id: String, val token: String, val optedIn: Boolean) {
    fun toJSONObject(): JSONObject {
        return JSONObject()
            .put("id", id)
            .put("token", token)
            .put("optedIn", optedIn)
    }
}
