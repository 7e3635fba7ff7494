/*
 * Converts HttpMessage to and from a four-element structure in which requestId, success and error
 * are optional and payload is required. Encoding goes through HttpMessage.writeSelf. Decoding
 * loops over element indices until -1, fills a local for each element and sets one mask bit per
 * element read before building the message.
 */
package unnamed

internal object HttpMessageSerializer : GeneratedSerializer<HttpMessage> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("platform:http:message", this, 4).apply {
        addElement("requestId", true)
        addElement("success", true)
        addElement("error", true)
        addElement("payload", false)
    }

    override fun serialize(encoder: Encoder, value: HttpMessage) {
        return encoder.beginStructure(descriptor).also { output ->
            HttpMessage.writeSelf(value, output, descriptor)
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): HttpMessage {
        return decoder.beginStructure(descriptor).run {
            var maskX = 0
            var optionalField1: String? = null
            var optionalField2: String? = null
            var alwaysExistField: ProxyHttpPayload? = null
            // When their elements are absent, success defaults to false and requestId and error
            // default to null.
            var someInvisibleField: Boolean = false

            var shouldRead = true
            while (shouldRead) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> {
                        shouldRead = false
                    }

                    0 -> {
                        maskX = maskX or 1
                        // requestId and error use the nullable String serializer, so an explicit
                        // null in the input is accepted and stored.
                        optionalField1 /*requestId*/ = decodeNullableSerializableElement(descriptor, index, StringSerializer, optionalField1)
                    }

                    1 -> {
                        maskX = maskX or 2
                        someInvisibleField /*success*/ = decodeBooleanElement(descriptor, index)
                    }

                    2 -> {
                        maskX = maskX or 4
                        optionalField2 /*error*/ = decodeNullableSerializableElement(descriptor, index, StringSerializer, optionalField2)
                    }

                    3 -> {
                        maskX = maskX or 8
                        // The current payload is passed as the previous value; it is null unless
                        // the element appears more than once.
                        alwaysExistField /*payload*/ = decodeSerializableElement(descriptor, index, ProxyHttpPayloadSerializer, alwaysExistField)
                    }

                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }

            endStructure(descriptor)
            // The constructor order is requestId, success, error, payload, which differs from the
            // order of the locals above; with only payload present the mask is 8.
            HttpMessage(maskX, optionalField1, someInvisibleField, optionalField2, alwaysExistField)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer.nullable, BooleanSerializer, StringSerializer.nullable, ProxyHttpPayloadSerializer)
    }

}
