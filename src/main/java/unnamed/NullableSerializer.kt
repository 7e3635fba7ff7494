/*
 * Wraps an element serializer so that null values are written as a null marker instead of reaching
 * the wrapped serializer.
 */
package unnamed

class NullableSerializer(
    private val serializer: ElementSerializer,
) : ElementSerializer {

    /**
     * This descriptor is built once per instance from the wrapped serializer's descriptor, and
     * getDescriptor always returns it.
     */
    private val descriptor: ElementDescriptor = Descriptor2(serializer.getDescriptor())

    override fun getDescriptor(): ElementDescriptor {
        return descriptor
    }

    override fun serialize(encoder: ValueEncoder, value: Any?) {
        if (null != value) {
            encoder.encodeValue(serializer, value)
        } else {
            encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: ValueDecoder): Any? {
        // A false not-null mark yields null without consulting the wrapped serializer.
        return if (decoder.decodeNotNullMark()) {
            decoder.decodeValue(serializer)
        } else {
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality requires the exact same class, so subclasses never compare equal; equality and
        // hashCode both depend only on the wrapped serializer.
        if (null == other || NullableSerializer::class.java != other.javaClass) return false
        val that = other as NullableSerializer
        return serializer == that.serializer
    }

    override fun hashCode(): Int {
        return serializer.hashCode()
    }
}
