/*
 * Holds a profit item with an id, name and icon URL plus up to two optional profit strings, and
 * renders them as data-class style text.
 */
package unnamed

internal data class WithTwoProfits(
    override val id: String, override val name: String,
    override val iconUrl: String, val firstProfit: String?, val secondProfit: String?
) : ProfitItem() {

    /**
     * A null profit prints as the text null, as in WithTwoProfits(id=1, name=A, iconUrl=u,
     * firstProfit=null, secondProfit=5).
     */
    override fun toString(): String =

        StringBuilder().run {
            append("WithTwoProfits(id=")
            append(id)
            append(", name=")
            append(name)
            append(", iconUrl=")
            append(iconUrl)
            append(", firstProfit=")
            append(firstProfit)
            append(", secondProfit=")
            append(secondProfit)
            append(")")
            toString()
        }
}
