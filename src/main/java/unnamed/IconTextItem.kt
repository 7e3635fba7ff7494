/*
 * Holds optional id, text and icon strings and copies them into a JSON wrapper object.
 */
package unnamed

class IconTextItem(
    override val id: String? = null,
    override val text: String? = null,
    override val icon: String? = null
) : IconTextModel {
    fun toJSONObject(): JsonObjectWrapper {
        val json = JsonObjectWrapper()
        try {
            json.put("id", id)
            json.put("text", text)
            json.put("icon", icon)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return json
    }
}
