package unnamed

/**
 * Adds the entries selected from the static scope of every visited owner other than
 * [startScope] to [collected]; the walk goes deeper only where nothing was collected.
 */
class ScopeCollector<T : Any>(
    val startScope: ScopeOwner,
    val collected: MutableSet<T>,
    val selector: Function1<Any, Collection<T>>
) : BetFilterUtils() {
    override fun result(): Any = Unit

    override fun visit(
        current: Any,
    ): Boolean {
        val owner = current as ScopeOwner
        // Returning true skips the start owner and owners without a collectable scope, letting the
        // walk continue below them.
        if (owner === this.startScope) return true
        val staticScope = owner.staticScope
        if (staticScope !is CollectableScope) return true
        // After collecting, false stops the walk at this owner.
        collected.addAll(selector.invoke(staticScope))
        return false
    }
}
