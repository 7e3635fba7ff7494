/*
 * Iterates a shared mutable list with one cursor that sits between elements. next reads at the
 * cursor and then advances, and previous steps back and then reads.
 */
package unnamed

class ListCursorIterator(
    var cursor: Int,
    val list: MutableList<Any?>
) : MutableListIterator<Any?> {

    override fun add(element: Any?) {
        list.add(cursor, element)
        ++cursor
    }

    override fun hasNext(): Boolean {
        return cursor < list.size
    }

    override fun hasPrevious(): Boolean {
        return cursor > 0
    }

    override fun next(): Any? {
        return list[cursor++]
    }

    override fun nextIndex(): Int {
        return cursor
    }

    override fun previous(): Any? {
        return list[--cursor]
    }

    override fun previousIndex(): Int {
        return cursor - 1
    }

    override fun remove() {
        // Removes the element just before the cursor and steps back onto its index.
        list.removeAt(--cursor)
    }

    override fun set(element: Any?) {
        // Replaces the element at the cursor, the one next would return.
        list[cursor] = element
    }
}
