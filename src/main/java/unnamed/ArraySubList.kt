/*
 * Presents a window of length elements, starting at offset in an array shared with a
 * MutableRowList root, as a mutable list. Reads index straight into backing at offset plus index.
 * Structural changes climb the parent chain to root with an absolute array index, and each view on
 * the way bumps its modCount and adjusts its length. Every public operation first calls
 * checkForComodification, which throws once root.modCount differs from this view's count, so a
 * change made around this view leaves it unusable. Mutators call checkMutable before that and
 * reject all changes while root is read-only.
 */
package unnamed

import java.io.Serializable
import java.util.Arrays
import java.util.ConcurrentModificationException
import java.util.RandomAccess

class ArraySubList(
    @JvmField var backing: Array<Any?>,
    @JvmField val offset: Int,
    @JvmField var length: Int,
    @JvmField val parent: ArraySubList?,
    @JvmField val root: MutableRowList
) : BaseMutableList<Any?>(), RandomAccess, Serializable {

    /**
     * Starts in step with root; any later mismatch means root changed without going through this
     * view.
     */
    init {
        modCount = root.modCount
    }

    override fun add(element: Any?): Boolean {
        checkMutable()
        checkForComodification()
        // The index is absolute in root's array: the slot just past this view's range, which for a
        // nested view can lie in the middle of root.
        insertElement(offset + length, element)
        return true
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        checkMutable()
        checkForComodification()
        val size = elements.size
        // The size is read once and handed down so every level grows its length by the same count;
        // an empty collection gives false.
        insertCollection(offset + length, elements, size)
        return size > 0
    }

    override fun clear() {
        checkMutable()
        checkForComodification()
        deleteRange(offset, length)
    }

    override fun computeSize(): Int {
        checkForComodification()
        return length
    }

    override fun equals(other: Any?): Boolean {
        checkForComodification()
        // Compares only the elements from offset to offset plus length against the other list.
        return other === this || (other is List<*> && ExceptionFactory.subarrayContentEquals(backing, offset, length, other))
    }

    override fun get(index: Int): Any? {
        checkForComodification()
        ListBase.checkElementIndex(index, length)
        return backing[offset + index]
    }

    override fun removeAt(index: Int): Any? {
        checkMutable()
        checkForComodification()
        ListBase.checkElementIndex(index, length)
        // Index 1 in a view with offset 2 removes array slot 3.
        return removeElementAt(offset + index)
    }

    override fun hashCode(): Int {
        checkForComodification()
        var result = 1
        for (i in 0 until length) {
            val element = backing[offset + i]
            // Uses the List hash formula; for elements hashing to 5 and 7 it gives (1 * 31 + 5) *
            // 31 + 7 = 1123.
            result = result * 31 + (element?.hashCode() ?: 0)
        }
        return result
    }

    override fun indexOf(element: Any?): Int {
        checkForComodification()
        for (i in 0 until length) {
            if (backing[offset + i] == element) {
                return i
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        checkForComodification()
        return length == 0
    }

    override fun iterator(): MutableIterator<Any?> {
        return listIterator(0)
    }

    override fun lastIndexOf(element: Any?): Int {
        checkForComodification()
        for (i in length - 1 downTo 0) {
            if (backing[offset + i] == element) {
                return i
            }
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<Any?> {
        return listIterator(0)
    }

    /**
     * Bumps this view's modCount, forwards to the parent or, for a top-level view, to root, then
     * grows length; each enclosing view does the same on the way up.
     */
    fun insertCollection(index: Int, elements: Collection<Any?>, count: Int) {
        modCount++
        val parent = this.parent
        if (parent != null) {
            parent.insertCollection(index, elements, count)
        } else {
            root.insertCollection(index, elements, count)
        }
        // Picks up the array root holds after the insert, so later reads do not use an array root
        // may have replaced.
        backing = root.backing
        length += count
    }

    fun insertElement(index: Int, element: Any?) {
        modCount++
        val parent = this.parent
        if (parent != null) {
            parent.insertElement(index, element)
        } else {
            root.insertElement(index, element)
        }
        backing = root.backing
        length++
    }

    override fun remove(element: Any?): Boolean {
        checkMutable()
        checkForComodification()
        val index = indexOf(element)
        if (index >= 0) {
            // indexOf returns a position within this view, and removeAt adds offset itself.
            removeAt(index)
        }
        return index >= 0
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        checkMutable()
        checkForComodification()
        return batchRemove(offset, length, elements, false) > 0
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        checkMutable()
        checkForComodification()
        return batchRemove(offset, length, elements, true) > 0
    }

    fun checkForComodification() {
        if (root.modCount != modCount) {
            throw ConcurrentModificationException()
        }
    }

    /**
     * Overwrites in place without touching modCount, so open iterators and views stay valid.
     */
    override fun set(index: Int, element: Any?): Any? {
        checkMutable()
        checkForComodification()
        ListBase.checkElementIndex(index, length)
        val array = backing
        val position = offset + index
        val previous = array[position]
        array[position] = element
        return previous
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        ListBase.checkRangeIndexes(fromIndex, toIndex, length)
        // In a view with offset 2, subList(1, 3) gets offset 3 and length 2, with this view as its
        // parent.
        return ArraySubList(backing, offset + fromIndex, toIndex - fromIndex, this, root)
    }

    fun checkMutable() {
        if (root.isReadOnly) {
            throw UnsupportedOperationException()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> toArray(array: Array<T>): Array<T> {
        checkForComodification()
        if (array.size < length) {
            // A too-small array is not filled; a new array of its runtime type holding exactly
            // this range is returned instead.
            return Arrays.copyOfRange(backing, offset, offset + length, array.javaClass) as Array<T>
        }
        ArrayUtils2.copyInto(backing, 0, array, offset, offset + length)
        Clock2.terminateArray(length, array)
        return array
    }

    override fun toString(): String {
        checkForComodification()
        return ExceptionFactory.subarrayContentToString(backing, offset, length, this)
    }

    fun removeElementAt(index: Int): Any? {
        modCount++
        val parent = this.parent
        val removed = if (parent != null) parent.removeElementAt(index) else root.removeElementAt(index)
        length--
        return removed
    }

    /**
     * modCount changes only when the range is non-empty; the range is forwarded unchanged and this
     * view shrinks by the whole rangeLength.
     */
    fun deleteRange(rangeOffset: Int, rangeLength: Int) {
        if (rangeLength > 0) {
            modCount++
        }
        val parent = this.parent
        if (parent != null) {
            parent.deleteRange(rangeOffset, rangeLength)
        } else {
            root.deleteRange(rangeOffset, rangeLength)
        }
        length -= rangeLength
    }

    /**
     * The parent chain or root reports how many elements were dropped; only a nonzero count bumps
     * modCount, and length shrinks by that count. retain true keeps the elements found in the
     * collection, false removes them.
     */
    fun batchRemove(rangeOffset: Int, rangeLength: Int, elements: Collection<Any?>, retain: Boolean): Int {
        val removed: Int
        val parent = this.parent
        if (parent != null) {
            removed = parent.batchRemove(rangeOffset, rangeLength, elements, retain)
        } else {
            removed = root.batchRemove(rangeOffset, rangeLength, elements, retain)
        }
        if (removed > 0) {
            modCount++
        }
        length -= removed
        return removed
    }

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        checkForComodification()
        ListBase.checkPositionIndex(index, length)
        // The iterator starts at index, which may equal length.
        return ArraySubListIterator(this, index)
    }

    override fun add(index: Int, element: Any?) {
        checkMutable()
        checkForComodification()
        ListBase.checkPositionIndex(index, length)
        insertElement(offset + index, element)
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        checkMutable()
        checkForComodification()
        ListBase.checkPositionIndex(index, length)
        val size = elements.size
        insertCollection(offset + index, elements, size)
        return size > 0
    }

    override fun toArray(): Array<Any?> {
        checkForComodification()
        return ArrayUtils2.copyOfRange(backing, offset, offset + length)
    }
}
