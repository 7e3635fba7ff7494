/*
 * sizeOrDefault returns a Collection's real size, or the fallback for other iterables; flatten
 * concatenates nested iterables, in order, into one new list.
 */
package unnamed

public fun Iterable<*>.sizeOrDefault(default: Int): Int = if (this is Collection<*>) this.size else default

public fun <N> Iterable<Iterable<N>>.flatten(): ArrayList<N> {
    val list = ArrayList<N>()

    forEach {
        list.addAll(it)
    }
    return list
}

open class CollectionSizeUtils(): ArrayUtils3(0) {
    constructor(i: Int) : this()
}
