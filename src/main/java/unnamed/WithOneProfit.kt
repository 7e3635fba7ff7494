/*
 * Profit list entry holding an id, name, icon URL and a profit text, with equality, hashing and a
 * text form all built from those four values.
 */
package unnamed

class WithOneProfit(
    override val id: String,
    override val name: String,
    override val iconUrl: String,
    val profit: String,
) : ProfitItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithOneProfit) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (iconUrl != other.iconUrl) return false
        if (profit != other.profit) return false

        return true
    }
    /**
     * Uses the usual multiply-by-31 hash over the same four fields that equals compares, so equal
     * entries always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + iconUrl.hashCode()
        result = 31 * result + profit.hashCode()
        return result
    }
    override fun toString(): String {
        return "WithOneProfit(id=$id, name=$name, iconUrl=$iconUrl, profit=$profit)"
    }
}
