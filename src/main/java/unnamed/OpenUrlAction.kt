/*
 * An Effect holding a URL, with toString labelling it OpenUrl.
 */
package unnamed

data class OpenUrlAction(
    val url: String,
) : Effect {
    override fun toString(): String {
        return "OpenUrl(url=$url)"
    }
}
