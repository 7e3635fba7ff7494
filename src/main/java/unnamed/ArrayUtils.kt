/*
 * Wraps kotlin.collections functions as static methods. first throws NoSuchElementException on an
 * empty iterable, while lastOrNull, elementOrNull and maxOrNull return null. elementOrNull returns
 * the first element, not one chosen by index.
 */
package unnamed

// kotlin.collections helpers under the names that the code calls.
object ArrayUtils {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()

    @JvmStatic
    fun <T> first(items: Iterable<T>): T = items.first()

    @JvmStatic
    fun <T> lastOrNull(list: List<T>): T? = list.lastOrNull()

    @JvmStatic
    fun <T> elementOrNull(list: List<T>): T? = list.firstOrNull()

    @JvmStatic
    fun <T : Comparable<T>> maxOrNull(items: Iterable<T>): T? = items.maxOrNull()

    @JvmStatic
    fun <T> plus(first: Collection<T>, second: Iterable<T>): List<T> = first + second

    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.lastIndex

    /**
     * Uses the default ", " separator, so [1, 2] gives "1, 2".
     */
    @JvmStatic
    fun joinToString(items: Iterable<*>): String = items.joinToString()
}
