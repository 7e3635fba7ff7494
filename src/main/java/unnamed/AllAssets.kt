/*
 * Holds a list of assets, where any entry may be null, as a CompletableFactory subtype.
 */
package unnamed

data class AllAssets(
    val assets: ArrayList<AllAssetsResBaseAsset?>
): CompletableFactory()
