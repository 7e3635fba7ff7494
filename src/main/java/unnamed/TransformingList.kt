/*
 * Serves one of two lists, fixed by the constructor used. In mode 0, reads go straight to the list
 * held in a CustomTabsBuilder, while clear, remove and set go through transformContents, which
 * swaps in a changed copy. In mode 1, the items are the groups of a regex match and the remaining
 * operations fall back to ListBase.
 */
package unnamed

/** Mode 0: a copy-on-write list kept in a [CustomTabsBuilder]; mode 1: the groups of a regex match. */
class TransformingList : ListBase<Any?> {
    val mode: Int
    val backing: Any

    constructor() : super() {
        mode = 0
        backing = CustomTabsBuilder().apply { list = EmptyItems }
    }

    constructor(holder: MatchResultHolder) : super() {
        mode = 1
        backing = holder
    }

    /** Copies the contents with room for [delta] more items, applies [op] to the copy and stores the copy. */
    fun transformContents(delta: Int, op: (ArrayList<Any?>) -> Any?): Any? {
        // The capacity is only a hint that addAll grows past if needed; for clear, delta is -size,
        // so the copy starts with capacity 0.
        val newList = ArrayList<Any?>(size + delta).apply { addAll(this@TransformingList) }
        // The holder's list is replaced only after op has changed the copy, so a reader never sees
        // a half-changed list.
        return op(newList).also { (backing as CustomTabsBuilder).list = newList }
    }

    override fun clear() {
        when (mode) {
            0 -> transformContents(-size, EntryFormatter.CLEAR)
            else -> super.clear()
        }
    }

    /**
     * Every mode 1 item reads as a String, so any other element type cannot be present.
     */
    override fun contains(element: Any?): Boolean = when (mode) {
        0 -> (backing as CustomTabsBuilder).list.contains(element)
        else -> element is String && super.contains(element)
    }

    /**
     * Mode 1 adds one because group 0 is the whole match, so a pattern with two groups gives size
     * 3.
     */
    override val size: Int get() = when (mode) {
        0 -> (backing as CustomTabsBuilder).list.size
        else -> (backing as MatchResultHolder).matcher.groupCount() + 1
    }

    /**
     * In mode 1, a group that took no part in the match reads as an empty string rather than null.
     */
    override fun get(index: Int): Any? = when (mode) {
        0 -> (backing as CustomTabsBuilder).list[index]
        else -> (backing as MatchResultHolder).matcher.group(index) ?: ""
    }

    override fun indexOf(element: Any?): Int = when (mode) {
        0 -> (backing as CustomTabsBuilder).list.indexOf(element)
        else -> if (element is String) super.indexOf(element) else -1
    }

    override fun isEmpty(): Boolean = when (mode) {
        0 -> (backing as CustomTabsBuilder).list.isEmpty()
        else -> super.isEmpty()
    }

    /**
     * In mode 0, a later write stores a new list, so an iterator taken earlier keeps walking the
     * old contents.
     */
    override fun iterator(): MutableIterator<Any?> = when (mode) {
        0 -> (backing as CustomTabsBuilder).list.iterator() as MutableIterator<Any?>
        else -> super.iterator()
    }

    override fun lastIndexOf(element: Any?): Int = when (mode) {
        0 -> (backing as CustomTabsBuilder).list.lastIndexOf(element)
        else -> if (element is String) super.lastIndexOf(element) else -1
    }

    override fun remove(element: Any?): Boolean = when (mode) {
        0 -> transformContents(-1, RemoveElementLambda(element, 1)) as Boolean
        else -> super.remove(element)
    }

    override fun set(index: Int, element: Any?): Any? = when (mode) {
        0 -> transformContents(0, SetElementLambda(index, element, 0))
        else -> super.set(index, element)
    }
}
