/*
 * Holds static forwarders with no added logic, and SetOps adds one set-plus-element call.
 * sizeOrDefault is the only one that branches: a list of 4 gives 4, while an Iterable that is not
 * a Collection gives default without being walked.
 */
package unnamed

// kotlin.collections helpers under the names that the code calls.
object CollectionUtils {
    @JvmStatic
    fun <T> first(list: List<T>): T = list.first()

    @JvmStatic
    fun <T> last(list: List<T>): T = list.last()

    @JvmStatic
    fun <T> plus(first: Collection<T>, second: Iterable<T>): List<T> = first + second

    @JvmStatic
    fun <T> plus(first: Collection<T>, element: T): List<T> = first + element

    /**
     * Throws on an empty list or a list of more than one element, whereas singleOrNull returns
     * null in both cases.
     */
    @JvmStatic
    fun <T> single(list: List<T>): T = list.single()

    @JvmStatic
    fun <T> singleOrNull(list: List<T>): T? = list.singleOrNull()

    /**
     * Returns null for an empty iterable, and minOrNull does the same.
     */
    @JvmStatic
    fun <T : Comparable<T>> maxOrNull(items: Iterable<T>): T? = items.maxOrNull()

    @JvmStatic
    fun <T : Comparable<T>> minOrNull(items: Iterable<T>): T? = items.minOrNull()

    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()

    /**
     * Always returns a fresh ArrayList, independent of the input.
     */
    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    /**
     * Takes the comparator as its first argument, ahead of the items.
     */
    @JvmStatic
    fun <T> sortedWith(comparator: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(comparator)

    /** The collection's size, or the default for an iterable that is no collection. */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object SetOps {
    @JvmStatic
    fun <T> plus(set: Set<T>, element: T): Set<T> = set + element
}
