/*
 * Serializes DoubleArray values element by element through a growable builder that keeps a buffer
 * and a write position. Decoding appends each double read at position. toBuilder resumes from an
 * existing array, and writeContent emits the first size elements in index order.
 */
package unnamed

public class DoubleArraySerializer(elementSerializer: KSerializer<Double>) :
    PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(elementSerializer) {

    override fun sizeOf(array: DoubleArray?): Int = array!!.size

    /**
     * Capacity is ensured before writing so buffer[position] is in range. For example, at position
     * 3 the value goes to index 3 and position becomes 4.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: DoubleArrayBuilder, checkIndex: Boolean) {
        val value: Double = decoder.decodeDoubleElement(descriptor, index)
        ArrayUtils5.ensureCapacityDefault(builder)
        val buffer: DoubleArray = builder.buffer
        val position: Int = builder.position
        builder.position = position + 1
        buffer[position] = value
    }

    public final override fun toBuilder(array: DoubleArray?): DoubleArrayBuilder {
        val doubleArrayBuilder: DoubleArrayBuilder = DoubleArrayBuilder()
        doubleArrayBuilder.buffer = array!!
        doubleArrayBuilder.position = array!!.size
        doubleArrayBuilder.ensureCapacity(10)
        return doubleArrayBuilder
    }

    public final override fun empty(): DoubleArray = DoubleArray(0)

    public final override fun writeContent(encoder: CompositeEncoder, content: DoubleArray?, size: Int) {
        for (i in 0..<size) {
            encoder.encodeDoubleElement(descriptor, i, content!!.get(i))
        }
    }

    companion object {
        @JvmField
        public val INSTANCE: DoubleArraySerializer = DoubleArraySerializer(DoubleSerializer)
    }
}
