/*
 * Two getters that both return the library's shared empty serializer array.
 */
package unnamed

object SerializerDefaults {
    val typeParameterSerializers: Array<KSerializer<*>> get() = EMPTY_SERIALIZER_ARRAY
    val EMPTY_SERIALIZER_ARRAY: Array<KSerializer<*>> get() = kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
}
