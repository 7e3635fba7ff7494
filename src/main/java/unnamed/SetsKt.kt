package unnamed

open class SetOfHolder : ArityBase {
    constructor() : super(0)

    // The argument is ignored; both constructors pass 0 to the base.
    constructor(i: Int) : super(0)

    companion object {
        @JvmStatic
        fun <T> setOf(vararg elements: T): Set<T> {
            // Capacity is sized from the element count so the set can hold every element without
            // rehashing; LinkedHashSet keeps insertion order and drops duplicates.
            val set = LinkedHashSet<T>(MapSizing.capacityFor(elements.size))
            ArrayCollections.copyInto(elements, set)
            return set
        }
    }
}
