/*
 * Serializes a JsonRoot by passing it directly to a String-to-JsonElement map serializer.
 * Deserializes by decoding that map and wrapping it in a new JsonRoot.
 */
package unnamed

object MapWrapperSerializer : ElementSerializer {
    override val descriptor: SerialDescriptor = JsonObjectDescriptor

    override fun serialize(encoder: Encoder, value: Any) {
        // Any value that is not a JsonRoot fails here with ClassCastException.
        val wrapper = value as JsonRoot
        encoder.asJsonEncoder()
        BuiltinSerializers.serializer(String.Companion)
		BuiltinSerializers.mapSerializer(StringSerializer, JsonElementSerializer).serialize(
            encoder,
            wrapper,
        )
    }

    override fun deserialize(decoder: Decoder): Any {
        decoder.asJsonDecoder()
        BuiltinSerializers.serializer(String.Companion)
        return JsonRoot(
            BuiltinSerializers.mapSerializer(StringSerializer, JsonElementSerializer)
                .deserialize(decoder) as Map<String, JsonElement>
        )
    }
}
