/*
 * Pairs a generic collection serializer with list descriptors. serialize gets the size and an
 * iterator from the subclass, opens the format's collection with that size and writes each element
 * by index. deserialize fills a fresh builder until the decoder reports it is done, then turns the
 * builder into the collection. The descriptors use one descriptor for every element and name
 * elements by their position.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * A serializer of a collection, written in the terms that its subclasses (ContainerSerializer)
 * fill in: a builder to read into, its size, insertion, and the collection's size and iterator.
 * It writes a collection as the format's list of its elements, and reads one back in order.
 */
abstract class CollectionSerializer<Element, Collection, Builder>(val element: KSerializer<*>?) : KSerializer<Collection> {
    abstract fun newBuilder(): Builder
    abstract fun builderSize(o: Builder): Int
    abstract fun iterator(o: Collection): Iterator<*>
    abstract fun collectionSize(o: Collection): Int
    abstract fun toBuilderFrom(o: Collection): Builder
    abstract fun asCollection(o: Builder): Collection
    abstract fun insertElement(index: Int, o: Builder, value: Element)

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Collection) {
        val size = collectionSize(value)
        // The size goes to beginCollection up front, so formats that write lengths before elements
        // have it.
        val output = encoder.beginCollection(descriptor, size)
        val items = iterator(value)
        // Exactly size items are taken from the iterator, so collectionSize and iterator must
        // agree, and an iterator that ends early throws NoSuchElementException.
        for (index in 0 until size) {
            output.encodeSerializableElement(descriptor, index, element as KSerializer<Any?>, items.next())
        }
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Collection {
        val builder = newBuilder()
        val input = decoder.beginStructure(descriptor)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // The decoder chooses the index, and insertElement receives it along with the value to
            // place in the builder.
            insertElement(index, builder, input.decodeSerializableElement(descriptor, index, element as KSerializer<Element>))
        }
        input.endStructure(descriptor)
        // The builder becomes the collection only after endStructure has closed the input.
        return asCollection(builder)
    }
}

/** The descriptor of a list-like collection: one element kind, its elements named by position. */
abstract class AbstractCollectionDescriptor(val elementDescriptor: SerialDescriptor) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.LIST
    /**
     * A single element entry stands for every element, whatever the length of the list.
     */
    override val elementsCount: Int get() = 1
    override fun getElementName(index: Int): String = index.toString()
    /**
     * For example, "2" maps to index 2, and a name that is not a number throws
     * IllegalArgumentException.
     */
    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid list index")
    override fun isElementOptional(index: Int): Boolean = false
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptor
}

/** Kind 1 is an ArrayList, 2 a HashSet, 3 a LinkedHashSet, as ContainerSerializer builds them. */
class CollectionDescriptor(elementDescriptor: SerialDescriptor, val collectionKind: Int) :
    AbstractCollectionDescriptor(elementDescriptor) {
    /**
     * Kind 2 and kind 3 have their own names, and every other kind, kind 1 included, reports
     * ArrayList.
     */
    override val serialName: String
        get() = when (collectionKind) {
            2 -> "kotlin.collections.HashSet"
            3 -> "kotlin.collections.LinkedHashSet"
            else -> "kotlin.collections.ArrayList"
        }
}
