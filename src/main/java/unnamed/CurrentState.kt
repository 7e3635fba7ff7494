/*
 * Wraps a user state snapshot and serializes it as a JSON object under the key current.
 */
package unnamed

class CurrentState(val current: UserStateSnapshot)
{
    fun toJSONObject(): JsonObjectWrapper
    {
        val jsonObject = JsonObjectWrapper().put("current", current.toJSONObject())
        return jsonObject
    }
}
