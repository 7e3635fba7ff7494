/*
 * Lazily transforms each source element on next(), while hasNext and remove pass straight to the
 * source's iterator.
 */
package unnamed

class MappingIterator<T, R> constructor(val sequence: MappedSequence<T, R>) : MutableIterator<R> {
    val iterator: MutableIterator<T> = sequence.source.iterator()

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): R = sequence.transform(iterator.next())

    override fun remove() = iterator.remove()
}
