package unnamed

/** Iterator over a [TransformingSequence] that applies its transformer to each element. */
class MappingIterator<T, R>(private val sequence: TransformingSequence<T, R>) : Iterator<R> {
    private val iterator = sequence.sequence.iterator()
    override fun hasNext() = iterator.hasNext()
    /**
     * The transformer runs on every next() call, and results are not cached.
     */
    override fun next() = sequence.transformer(iterator.next())
}
