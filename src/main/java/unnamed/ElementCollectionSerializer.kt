/*
 * Bridges a collection type to an element serializer: serialize walks the value through
 * collectionSize and iterator, while decoding passes each decoded element to the subclass's
 * insertElement with its index and builder.
 */
package unnamed

/**
 * Base serializer for collection-like values: writes every element with [elementSerializer]
 * and reads elements back one at a time through [insertElement].
 */
abstract class ElementCollectionSerializer<Element, Collection, Builder>(
    internal val elementSerializer: ValueSerializer<Element?>
) : CollectionDecoder<Collection, Element, Builder?>() {

    override fun serialize(encoder: Encoder, value: Collection?) {
        val size: Int = collectionSize(value)
        val desc: StructureDescriptor = descriptor
        val composite = encoder.beginStructure(desc)
        val iterator = iterator(value)
        // Runs exactly collectionSize times, so the iterator must yield at least that many
        // elements; a size of 0 writes an empty structure.
        for (index in 0 until size) {
            composite.encodeSerializableElement(descriptor, index, elementSerializer, iterator.next())
        }
        composite.endStructure(desc)
    }

    /**
     * Subclasses place the decoded element, which may be null, into the builder at the given
     * position.
     */
    abstract fun insertElement(index: Int, builder: Builder?, element: Element?)
    override fun readElement(
        decoder: StructureDecoder,
        index: Int,
        builder: Builder?,
        checkIndex: Boolean,
    ) {
        // No previous value is passed, so each element is decoded from scratch.
        insertElement(
            index,
            builder,
            decoder.decodeSerializableElement(descriptor, index, elementSerializer, null as Any?)
        )
    }
}
