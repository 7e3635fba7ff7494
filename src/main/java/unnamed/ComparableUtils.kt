/*
 * Null-tolerant ordering helpers for Comparable values: a top-level compare function, an object
 * that forwards to it, and a shared ascending comparator.
 */
package unnamed

fun compareNullable(aNotRemoved : Comparable<*>?,
    bNotRemoved : Comparable<*>?): Int {

    if (aNotRemoved === bNotRemoved)
        return 0

    // Null sorts before any non-null value, e.g. compareNullable(null, 5) is -1 and
    // compareNullable(5, null) is 1.
    if (aNotRemoved == null)
        return -1

    if (bNotRemoved == null)
        return 1

    // The casts are unchecked, so values of unrelated types fail only inside compareTo.
    val nonNullA = aNotRemoved as Comparable<Any>
    val nonNullB = bNotRemoved as Comparable<Any>

    return nonNullA.compareTo(nonNullB)
}

fun naturalOrderComparator(): Comparator<Comparable<*>> =
    AscendingComparator.INSTANCE as Comparator<Comparable<*>>

object ComparableUtils {
    fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int = unnamed.compareNullable(a, b)
}

/** Natural ascending order. */
object AscendingComparator : Comparator<Comparable<Any>> {
    val INSTANCE: AscendingComparator get() = this

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
}
