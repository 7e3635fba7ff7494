/*
 * An AssetSelectionState that holds an untyped asset list plus the selection fields. Its toString
 * prints the name WithTwoProfits, followed by all four fields.
 */
package unnamed

data class WithTwoProfits2(
    val assets: ArrayList<*>,
    override val selectedAssetId: String?,
    override val bestPairSelection: BestPairSelection,
    override val isForModeration: Boolean,
) : AssetSelectionState() {
    override fun toString(): String =
        "WithTwoProfits(assets=$assets, selectedAssetId=$selectedAssetId, bestPairSelection=$bestPairSelection, isForModeration=$isForModeration)"
}
