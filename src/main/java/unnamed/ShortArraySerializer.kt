/*
 * Serializes UShortArray as a sequence of inline short elements backed by its raw ShortArray
 * storage. Decoding appends each element into a ShortArrayBuilder; encoding writes the first index
 * elements. Values keep their 16-bit pattern, so UShort 65535 travels as short -1.
 */
package unnamed

class ShortArraySerializer(primitiveSerializer: KSerializer<UShort>) :
    PrimitiveArraySerializer<UShort, UShortArray, ShortArrayBuilder>(primitiveSerializer) {

    override fun collectionSize(content: UShortArray): Int {
        return content.storage.size
    }

    override fun empty(): UShortArray {
        return UShortArray(ShortArray(0))
    }

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: ShortArrayBuilder,
        checkIndex: Boolean
    ) {
        // decodeShort gives a signed value; storing it unchanged in storage keeps the unsigned
        // meaning.
        val element = decoder.decodeInlineElement(descriptor, index).decodeShort()
        // Room is made before the post-increment write, which stores at the old size and then
        // grows size by one.
        PrimitiveArrayBuilder.ensureCapacityDefault(builder)
        builder.storage[builder.size++] = element
    }

    /**
     * The builder starts with the content's own storage array and its full length as size, so
     * later elements append after the existing ones.
     */
    override fun toBuilder(content: UShortArray): ShortArrayBuilder {
        val builder = ShortArrayBuilder()
        builder.storage = content.storage
        builder.size = content.storage.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun writeContent(
        encoder: Encoder,
        content: UShortArray,
        index: Int
    ) {
        // index is the element count to write, starting at zero.
        var i = 0
        while (i < index) {
            val elementEncoder = encoder.encodeInlineElement(descriptor, i)
            val element = content.storage[i]
            elementEncoder.encodeShort(element)
            i += 1
        }
    }

    companion object {
        @JvmField
        val INSTANCE: ShortArraySerializer = ShortArraySerializer(ShortSerializer.INSTANCE)
    }
}
