/*
 * Supplies items to a lazy list: the count comes from the state's snapshot, keys and content types
 * are resolved per index, and each item is composed in a restartable group.
 */
package unnamed

class ItemProviderImpl(
    val settings: ListSettings,
    val state: ListContentState,
    val itemIdProvider: IdProvider,
    val keyMapper: KeyIndexMap
) : ItemBinder {
    override val itemCount: Int get() = this.state.itemsSnapshot().size
    /**
     * Uses the state's default key when keyMapper has none for i.
     */
    override fun getItem(i: Int) = (this.keyMapper.keyAt(i) ?: this.state.defaultKey(i))
    override fun getItemType(i: Int): Any? {
        val interval = this.state.intervals.intervalAt(i)
        // Type lambdas take the index within the interval, e.g. i = 12 in one starting at 10 gets
        // 2.
        return interval.value.getType()
            .invoke(i - interval.startIndex)
    }
    override fun indexOf(item: Any?) = this.keyMapper.indexOf(item)
    override fun bindItem(i: Int, item: Any?, c: Composer, changed: Int) {
        c.startRestartGroup(-462424778)
        KeyEventUtil.itemContent(item, i, this.settings.scope,
            HyphensUtils.composableLambda(c, -824725566, ItemContentLambda(i, this, 4)),
            c, changed shl 3 and 0x70 or 0xE08)
        val scope = c.endRestartGroup()
        if (scope != null) {
            scope.block = ItemRestartLambda(this, i, item, changed, 0)
        }
    }

    /**
     * Equality and hash depend only on state.
     */
    override fun equals(other: Any?) = this === other ||
            (other is ItemProviderImpl && this.state == other.state)
    override fun hashCode() = this.state.hashCode()
}
