/*
 * Keeps an asset view model that, once constructed, launches a loading task with the config and
 * asset use cases. It shares the mapped search query and profit changes as hot flows in its own
 * scope. findAsset looks up an id in the first value of searchQuery and returns null when that
 * value is null.
 */
package unnamed

class AssetsViewModel(
    configUseCase: EmittingFlow,
    assetsRawUseCase: AssetsUseCase,
    profitChangedUseCase: ProfitChangedUseCase
) : ViewModelBase(), AssetsSource {
    val searchQuery = StateFlows.mutable(null)
    val searchResults = Brush.shareIn(MappedFlow(searchQuery, 0), coroutineScope(), SharingModes.DEFAULT, 1)
    /**
     * Replay of Int.MAX_VALUE means a new subscriber receives every profit change emitted so far.
     */
    val profitChanges = Brush.shareIn(profitChangedUseCase.changes, coroutineScope(), SharingModes.DEFAULT, Int.MAX_VALUE)

    init {
        Coroutines.launch(coroutineScope(), null, null, LoadAssetsTask(configUseCase, assetsRawUseCase, this, null), 3)
    }

    companion object {
        @JvmStatic
        fun excludeCrypto(items: Collection<Asset>, exclude: Boolean): ArrayList<Any?> = items.filterTo(ArrayList()) {
            !(it.category == AssetCategory.Crypto && exclude)
        }
    }

    suspend fun findAsset(id: String): Asset? {
        val assets = Brush.first(searchQuery) as List<*>?
        return assets?.find { (it as Asset).id == id } as Asset?
    }
}
