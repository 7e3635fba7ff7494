/*
 * Keeps a map from deal id to a selected flag and republishes it as a read-only deals state. The
 * init block launches collection of the active deals use case's state in the view model's scope,
 * with a collector bound to this view model. selectDeals reconciles the map with a new id list in
 * a compare-and-set retry loop, so a concurrent writer's change is not overwritten.
 */
package unnamed

class DealsSelectionViewModel(dealsRawActiveUseCase: DealsRawActiveUseCase) : ViewModelBase(), RobotScheduler {
    /**
     * Map of deal id to selection flag, starting empty; every change goes through compareAndSet in
     * selectDeals.
     */
    @JvmField val selectedDeals: FlowStateImpl = FlowFactory.mutableStateFlow(MapUtils.emptyMap())
    @JvmField val dealsState: ReadOnlyFlowState =
        FlowOps.stateIn(MappedFlow(selectedDeals, 5), coroutineScope(), SharingPolicy.DEFAULT, EmptyList)

    init {
        val collector = DealsCollector(this, null)
        FlowOps.launchIn(FlowOperator(13, dealsRawActiveUseCase.state, collector), coroutineScope())
    }

    /**
     * Example: current {a=true, b=false} and ids [b, c] give {b=false, c=false}. The id a is
     * dropped, b keeps its flag, and c is added unselected.
     */
    override fun selectDeals(dealsIds: ArrayList<*>) {
        var state: FlowStateImpl
        var current: Any?
        var updated: MutableMap<Any?, Any?>
        // Each pass rebuilds from the value just read, so a failed compareAndSet retries on the
        // fresh map.
        do {
            state = this.selectedDeals
            current = state.value
            val currentMap = current as Map<*, *>
            // keep the selection of deals that are still listed
            val kept = LinkedHashMap<Any?, Any?>()
            for (entry in currentMap.entries) {
                if (dealsIds.contains(entry.key)) {
                    kept.put(entry.key, entry.value)
                }
            }
            updated = MapUtils.toMutableMap(kept)

            // add newly listed deals as unselected
            val added = SetOps.minus(dealsIds as Iterable<*>, currentMap.keys as Iterable<*>) as Iterable<*>
            // Sizes the map from the count of added ids, with a floor of 16.
            val capacity = MapCapacity.of(CollectionSizes.collectionSizeOrDefault(added, 10)).coerceAtLeast(16)
            val newDeals = LinkedHashMap<Any?, Any?>(capacity)
            for (id in added) {
                newDeals.put(id, false)
            }
            updated.putAll(newDeals)
        } while (!state.compareAndSet(current, updated))
    }

    override fun getCurrent(): AccountState {
        return this.dealsState
    }
}
