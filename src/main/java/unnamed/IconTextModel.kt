/*
 * Three nullable read-only properties, so every reader must handle each one being null.
 */
package unnamed

/** An item with an id, a text and an icon, any of them possibly absent. */
interface IconTextModel {
    val id: String?
    val text: String?
    val icon: String?
}
