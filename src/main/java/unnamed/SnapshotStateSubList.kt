/*
 * Mutable view over a range of a snapshot state list that starts at offset and spans subSize
 * elements. View index i maps to list index offset + i. Most operations first compare the list's
 * modification count with the one this view last recorded, and throw
 * ConcurrentModificationException on a mismatch. Writes that change the list adjust subSize and
 * record the new count, so the view keeps working after its own changes but fails after changes
 * made elsewhere.
 */
package unnamed

import java.util.ConcurrentModificationException
import kotlin.jvm.internal.Ref

internal class SnapshotStateSubList<T>(
    val list: SnapshotStateList<T>,
    val offset: Int,
    endIndex: Int
) : MutableList<T> {

    /**
     * Appends at list index offset + subSize; for example, offset 2 and subSize 3 insert at 5, and
     * subSize becomes 4.
     */
    public override fun add(element: T): Boolean {
        throwIfSnapshotChanged()
        list.add(offset + subSize, element)
        ++subSize
        // Recording the new count after this view's own write keeps the next call from throwing.
        _modificationCount = list.modificationCount()
        return true
    }

    public override fun add(index: Int, element: T) {
        throwIfSnapshotChanged()
        list.add(offset + index, element)
        ++subSize
        _modificationCount = list.modificationCount()
    }

    /**
     * Appending a collection inserts it at the view's end.
     */
    public override fun addAll(elements: Collection<T>): Boolean = addAll(subSize, elements)

    public override fun addAll(index: Int, elements: Collection<T>): Boolean {
        throwIfSnapshotChanged()
        val result = list.addAll(index + offset, elements)
        // Size and count only change when the list reports a modification.
        if (result) {
            subSize += elements.size
            _modificationCount = list.modificationCount()
        }
        return result
    }

    public override fun remove(element: T): Boolean {
        // indexOf already returns a view-relative index, which is what removeAt expects.
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    public override fun removeAll(elements: Collection<T>): Boolean {
        var removed = false
        for (element in elements) {
            // remove runs before the || so every element is tried even after an earlier success;
            // each call removes one occurrence.
            removed = remove(element) || removed
        }
        return removed
    }

    public override fun retainAll(elements: Collection<T>): Boolean {
        throwIfSnapshotChanged()
        val startSize = list.size
        list.mutate {
            it.subList(offset, offset + subSize).retainAll(elements)
        }
        // The backing list's size difference gives the number of view elements dropped, since
        // mutate only touches offset until offset + subSize.
        val removedCount = startSize - list.size
        if (removedCount > 0) {
            _modificationCount = list.modificationCount()
            subSize -= removedCount
        }
        return removedCount > 0
    }

    public override operator fun set(index: Int, element: T): T {
        // Bounds are checked against the view size, not the backing list.
        checkIndex(index, subSize)
        throwIfSnapshotChanged()
        val result = list.set(index + offset, element)
        _modificationCount = list.modificationCount()
        return result
    }

    public override fun removeAt(index: Int): T {
        throwIfSnapshotChanged()
        val result = list.removeAt(index + offset)
        --subSize
        _modificationCount = list.modificationCount()
        return result
    }

    public override fun clear() {
        // An empty view returns before the modification check, so clearing it never throws.
        if (subSize <= 0) {
            return
        }
        throwIfSnapshotChanged()
        list.mutate {
            it.subList(offset, offset + subSize).clear()
        }
        subSize = 0
        _modificationCount = list.modificationCount()
    }

    public override operator fun get(index: Int): T {
        throwIfSnapshotChanged()
        checkIndex(index, subSize)
        return list[offset + index]
    }

    public override fun contains(element: T): Boolean = indexOf(element) >= 0

    public override fun indexOf(element: T): Int {
        throwIfSnapshotChanged()
        val start = offset
        val end = start + subSize

        for (index in start until end) {
            // Found positions are shifted back by offset to be view-relative.
            if (element == list[index]) return index - start
        }
        return -1
    }

    public override val size: Int get() = subSize

    public override fun isEmpty(): Boolean = subSize == 0
    public override fun iterator(): MutableIterator<T> = listIterator(0)
    public override fun lastIndexOf(element: T): Int {
        throwIfSnapshotChanged()
        val start = offset
        val end = start + subSize

        for (index in end - 1 downTo start) {
            if (element == list[index]) return index - start
        }
        return -1
    }

    public override fun listIterator(): MutableListIterator<T> = listIterator(0)

    public override fun listIterator(index: Int): MutableListIterator<T> {
        throwIfSnapshotChanged()
        // Position of the iterator, starting just before the requested index
        val current = Ref.IntRef()
        current.element = index - 1
        return ListIteratorImpl(current, this)
    }

    public override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> = when {
        // Bounds are relative to this view; equal indices give an empty view.
        fromIndex < 0 || fromIndex > toIndex || toIndex > subSize ->
            throw IllegalArgumentException("fromIndex or toIndex are out of bounds")

        else -> {
            throwIfSnapshotChanged()
            // The new view shares the backing list with its range shifted by this offset; for
            // example, offset 2 with subList(1, 3) covers list indices 3 until 5.
            SnapshotStateSubList(list, fromIndex + offset, toIndex + offset)
        }
    }

    // The current modification count this sublist expects the list to have
    var _modificationCount = list.modificationCount()
    /**
     * Throws when the backing list's count differs from the last one this view recorded.
     */
    fun throwIfSnapshotChanged() {
        if (list.modificationCount() != _modificationCount) {
            throw ConcurrentModificationException()
        }
    }

    // The calculated size of this sublist
    var subSize: Int = endIndex - offset

    public override fun containsAll(elements: Collection<T>): Boolean {
        return elements.all { contains(it) }
    }
}
