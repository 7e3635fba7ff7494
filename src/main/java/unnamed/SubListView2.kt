/*
 * A live, mutable window over indices fromIndex up to endIndex of a backing list. Reads add
 * fromIndex to the local index, and writes go straight to the backing list while endIndex grows or
 * shrinks to match. Only this view's own calls move endIndex, so direct structural changes to the
 * backing list are not reflected in it. Nested subList calls wrap this view, not the backing list.
 */
package unnamed

class SubListView2<E>(
    private val list: MutableList<E?>,
    private val fromIndex: Int,
    private var endIndex: Int
): MutableList<E?> {

    override val size: Int
        get() = endIndex - fromIndex

    override fun contains(element: E?): Boolean {
        val localEndIndex = endIndex
        // Scans only the window and compares with ==, so a null argument matches null entries.
        for (i in fromIndex..<localEndIndex) {
            if (list[i] == element) return true
        }

        return false
    }

    /**
     * An empty argument returns true.
     */
    override fun containsAll(elements: Collection<E?>): Boolean {
        for (element in elements) {
            if (!contains(element)) return false
        }

        return true
    }

    override fun get(index: Int): E? {
        // Checks against this view's size before offsetting, so with fromIndex 5, index 0 reads
        // list[5].
        ListChecks.checkIndex(index, this)
        return list[index + fromIndex]
    }

    override fun indexOf(element: E?): Int {
        val localEndIndex = endIndex
        val localFromIndex = fromIndex
        for (i in localFromIndex..<localEndIndex) {
            // Returns a window-relative position: a match at backing index 7 with fromIndex 5
            // gives 2.
            if (list[i] == element) return i - localFromIndex
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        return endIndex == fromIndex
    }

    override fun lastIndexOf(element: E?): Int {
        var i = endIndex - 1
        val localFromIndex = fromIndex
        while (i >= localFromIndex) {
            if (list[i] == element) return i - localFromIndex
            --i
        }
        return -1
    }

    override fun add(index: Int, element: E?) {
        list.add(index + fromIndex, element)
        ++endIndex
    }

    override fun add(element: E?): Boolean {
        // Appends at the window's end, which may sit in the middle of the backing list; later
        // backing elements shift right.
        list.add(endIndex++, element)
        return true
    }

    override fun addAll(index: Int, elements: Collection<E?>): Boolean {
        list.addAll(index + fromIndex, elements)
        endIndex += elements.size
        // Reports a change only when elements is non-empty.
        return elements.size > 0
    }

    override fun addAll(elements: Collection<E?>): Boolean {
        list.addAll(endIndex, elements)
        endIndex += elements.size
        return elements.size > 0
    }

    override fun clear() {
        // Removes from the end backwards, so the remaining indices stay valid as the backing list
        // shrinks.
        var i = endIndex - 1
        val localFromIndex = fromIndex
        while (i >= localFromIndex) {
            list.removeAt(i)
            --i
        }
        endIndex = localFromIndex
    }

    override fun iterator(): MutableIterator<E?> {
        // Iterators walk this view, so their positions are window-relative.
        return ListCursorIterator(0,this)
    }

    override fun listIterator(): MutableListIterator<E?> {
        return ListCursorIterator(0,this)
    }

    override fun listIterator(index: Int): MutableListIterator<E?> {
        return ListCursorIterator(index, this)
    }

    override fun remove(element: E?): Boolean {
        val localEndIndex = endIndex
        for (i in fromIndex..<localEndIndex) {
            if (list[i] == element) {
                // Only the first match inside the window is removed.
                list.removeAt(i)
                --endIndex
                return true
            }
        }
        return false
    }

    override fun removeAll(elements: Collection<E?>): Boolean {
        val oldEndIndex = endIndex
        // Removes one occurrence per input element, so repeated inputs remove several matches. The
        // result is true when the window shrank at all.
        for (e in elements){
            remove(e)
        }
        return oldEndIndex != endIndex
    }

    override fun removeAt(index: Int): E? {
        ListChecks.checkIndex(index, this)
        val result = list.removeAt(index + fromIndex)
        --endIndex
        return result
    }

    override fun retainAll(elements: Collection<E?>): Boolean {
        val oldEndIndex = endIndex
        var i = oldEndIndex - 1
        val localFromIndex = fromIndex
        // Walks backwards for the same index-stability reason as clear.
        while (i >= localFromIndex) {
            if (!elements.contains(list[i])) {
                list.removeAt(i)
                --endIndex
            }
            --i
        }
        return oldEndIndex != endIndex
    }

    override fun set(index: Int, element: E?): E? {
        ListChecks.checkIndex(index, this)
        return list.set(index + fromIndex, element)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E?> {
        ListChecks.checkRange(this, fromIndex, toIndex)
        // The indices are relative to this view.
        return SubListView2(this, fromIndex, toIndex)
    }
}
