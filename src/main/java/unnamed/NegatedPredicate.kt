/*
 * Predicate that returns true exactly when ItemFilters.matches rejects the item.
 */
package unnamed

object NegatedPredicate : (FilterItem) -> Boolean {
    override fun invoke(item: FilterItem) = !ItemFilters.matches(item)
}
