/*
 * Serializer that lists the wrapped serializer as its only child, but fails with
 * IllegalStateException on descriptor, serialize and deserialize.
 */
package unnamed

class UnsupportedSerializer(
    val serializer: ValueSerializer<*>
) : StructuredSerializer<Any> {
    override val descriptor: SerialLayout
        get() = error("unsupported")

    override val childSerializers: Array<ValueSerializer<*>>
        get() = arrayOf(serializer)

    override val typeParametersSerializers: Array<ValueSerializer<*>>
        get() = EMPTY_SERIALIZER_ARRAY

    override fun serialize(
        encoder: ValueEncoder,
        value: Any?
    ) {
        error("unsupported")
    }

    override fun deserialize(decoder: ValueDecoder): Any {
        error("unsupported")
    }
}
