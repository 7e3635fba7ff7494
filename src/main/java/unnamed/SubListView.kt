package unnamed

import java.util.RandomAccess

/** Read-only view of [list] from [offset] up to the given end index. */
class SubListView(val list: BaseList, val offset: Int, toIndex: Int) : BaseList(), RandomAccess {
    /**
     * Stores toIndex minus offset; with offset 2 and toIndex 5 the view has 3 elements.
     */
    val length: Int
    /**
     * The range is checked once against the list size at creation; later size changes of the list
     * are not rechecked.
     */
    init { BaseList.checkRange(offset, toIndex, list.size); length = toIndex - offset }
    override val size: Int get() = length
    /**
     * Indexes are checked against the view length, then shifted by offset into the backing list.
     */
    override fun get(index: Int): Any { BaseList.checkIndex(index, length); return list[offset + index] }
}
