/*
 * Writes a ListWrapper as a plain list of tokens and reads it back by wrapping the decoded list.
 * Each direction first passes the decoder or encoder to ExceptionsKt.
 */
package unnamed

public object ListWrapperSerializer : ValueSerializer<ListWrapper> {
    override val descriptor: TypeDescriptor = ListWrapperDescriptor.DESCRIPTOR

    override fun deserialize(decoder: ValueDecoder): ListWrapper {
        ExceptionsKt.checkDecoder(decoder)
        return ListWrapper(
            CollectionSerializers.listSerializer(TokenSerializer).deserialize(decoder)
        )
    }

    override fun serialize(encoder: ValueEncoder, value: ListWrapper) {
        ExceptionsKt.checkEncoder(encoder)
        // The wrapper itself is written as the list.
        CollectionSerializers.listSerializer(TokenSerializer).serialize(encoder, value)
    }

}
