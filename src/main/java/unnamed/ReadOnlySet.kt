package unnamed

/**
 * Base for read-only sets; equality and hash follow set rules, and subclasses must override
 * iterator.
 */
abstract class ReadOnlySet<E> : I0, Set<E> {

    constructor() : super(0)

    constructor(marker: Int) : super(0)

    /**
     * Returns `true` if this set is equal to the specified [other] object.
     *
     * This implementation first checks if [other] is referentially equal to this set.
     * If not, it then checks if [other] is a set of the same size, and that all elements of [other]
     * are contained in this set.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Set<*>) return false
        @Suppress("UNCHECKED_CAST")
        return size == other.size && containsAll(other as Collection<E>)
    }

    /**
     * Returns the hash code value for this set.
     * The hash code is the sum of hashcodes of elements in the set.
     */
    override fun hashCode(): Int {
        var hc = 0
        // Summing makes the hash independent of iteration order, as set equality requires;
        // overflow simply wraps.
        for (e in this) hc += e.hashCode()
        return hc
    }

    override fun iterator(): Iterator<E> {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    companion object

}
