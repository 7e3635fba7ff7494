/*
 * A subclass has to supply an id, a name and an icon URL, none of which may be null.
 */
package unnamed

/** An asset row of the asset choice, with one or two profit figures. */
abstract class ProfitItem {
    abstract val id: String

    abstract val name: String

    abstract val iconUrl: String
}
