/*
 * Info item, registered under its name with two true flags, whose equality, hash and string form
 * depend only on its section.
 */
package unnamed

class TradingOptionsDescription(
    val section: OptionsSection
) : InfoBase("TradingOptionsDescription", true, true) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TradingOptionsDescription) return false
        return section == other.section
    }

    override fun hashCode(): Int {
        return section.hashCode()
    }

    override fun toString(): String {
        return "TradingOptionsDescription(section=$section)"
    }
}
