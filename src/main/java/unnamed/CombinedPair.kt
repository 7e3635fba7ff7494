/*
 * Joins two modifiers into one chain in which the outer modifier's elements come before the inner
 * modifier's.
 */
package unnamed

class CombinedPair(
    private val outer: ComposeModifier,
    private val inner: ComposeModifier,
) : ComposeModifier {
    /**
     * The result of the outer fold becomes the starting value of the inner fold, so outer [a] with
     * inner [b] gives operation(operation(initial, a), b).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R) = inner.fold(outer.fold(initial, operation), operation)
    override fun all(predicate: (Element) -> Boolean) = outer.all(predicate) && inner.all(predicate)

    override fun equals(other: Any?) = other is CombinedPair && outer == other.outer && inner == other.inner
    override fun hashCode() = outer.hashCode() + 31 * inner.hashCode()

    override fun toString() = "[${fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" }}]"

    override fun then(other: ComposeModifier) = IdentityToStringHelper.combine(this, other)
}
