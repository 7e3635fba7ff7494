/*
 * Holds an asset id with an integer profit; equality and hashCode both use both fields.
 */
package unnamed

internal class ProfitChangedResponse(
    val assetId: String,
    val profit: Int
) : CompletableFactory() {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ProfitChangedResponse)
            return false
        val response = other
        val otherAssetId = response.assetId
        if (this.assetId != otherAssetId)
            return false
        return this.profit == response.profit
    }

    override fun hashCode(): Int {
        // For example, an asset id hash of 10 and profit 3 give 10*31 + 3 = 313.
        return this.assetId.hashCode() * 31 + this.profit
    }

    override fun toString(): String {
        return "ProfitChangedResponse(assetId=${this.assetId}, profit=${this.profit})"
    }
}
