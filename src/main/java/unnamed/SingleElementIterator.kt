/*
 * Yields the stored value exactly once, even when null; a further next() throws
 * NoSuchElementException and remove is unsupported.
 */
package unnamed

class SingleElementIterator<T>(private val value: T?) : MutableIterator<T> {

    private var pending = true

    override fun hasNext() = pending

    override fun next(): T {
        if (!pending) throw NoSuchElementException()
        pending = false
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    override fun remove() {
        throw UnsupportedOperationException()
    }
}
