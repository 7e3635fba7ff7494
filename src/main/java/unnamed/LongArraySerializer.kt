/*
 * Serializes long arrays element by element, appending decoded values to a growable builder and
 * encoding only the first size entries.
 */
package unnamed

object LongArraySerializer : PrimitiveArraySerializer<Long, LongArray, LongArrayBuilder>(LongSerializer) {
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: LongArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeLongElement(descriptor, index))
    }
    override fun LongArray.toBuilder() = LongArrayBuilder(this)
    override fun LongArray.collectionSize(): Int = size
    override fun empty() = LongArray(0)
    override fun writeContent(encoder: CompositeEncoder, content: LongArray, size: Int) {
        // Indices run from 0 until size, so entries of content past size are not written.
        for (i in 0 until size) encoder.encodeLongElement(descriptor, i, content[i])
    }
}
