/*
 * Kinds 0 and 1 test membership in col; any other kind casts the argument to a mutable list,
 * prunes it to col's elements, and returns whether it changed.
 */
package unnamed

class CollectionFilter(
    val kind: Int,
    val col: Collection<Any?>
) : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean = when (kind) {
        0 -> col.contains(p1)
        1 -> col.contains(p1)
        else -> (p1 as MutableList<Any?>).retainAll(col)
    }
}
