/*
 * Encodes and decodes GetDealsHistoryPayload as a structure of two nullable strings, accountId at
 * index 0 and batchKey at index 1. Encoding leaves the field writes to
 * GetDealsHistoryPayload.write inside a single structure. Decoding reads elements in any order
 * until the end marker and records which ones arrived in a bitmask that it passes to the
 * constructor.
 */
package unnamed

object GetDealsHistoryPayloadSerializer : GeneratedSerializer<GetDealsHistoryPayload> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.multiplatform.feature.robot.base.data.rawmodel.TradingRequestImpl.GetDealsHistoryPayload",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        addElement(name = "accountId", isOptional = false)
        addElement(name = "batchKey", isOptional = false)
    }

    /**
     * Returns the shared empty array because the payload type takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<ElementSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun serialize(encoder: Encoder, value: GetDealsHistoryPayload) {
        val pluginGeneratedSerialDescriptor = descriptor
        val output = encoder.beginStructure(pluginGeneratedSerialDescriptor)
        GetDealsHistoryPayload.write(self = value, output = output, descriptor = pluginGeneratedSerialDescriptor)
        output.endStructure(descriptor = pluginGeneratedSerialDescriptor)
    }

    override fun deserialize(decoder: Decoder): GetDealsHistoryPayload {

        val desc = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor = desc)
        var accountId: String? = null
        var batchKey: String? = null
        // Bitmask of the elements read: 1 for accountId and 2 for batchKey. A payload that carries
        // only batchKey ends with seen = 2, and an empty one ends with 0.
        var seen = 0
        var readNext = true

        while (readNext) {
            // An index of -1 means the decoder has no more elements; any index other than 0 or 1
            // raises UnknownFieldException.
            val decodeElementIndex = composite.decodeElementIndex(descriptor = desc)
            when {
                (decodeElementIndex == -1) -> {
                    readNext = false
                }

                (decodeElementIndex == 0) -> {
                    // A repeated accountId is decoded again with the earlier value as
                    // previousValue and replaces it; an explicit null is kept and still sets the
                    // bit.
                    accountId = (composite.decodeNullableSerializableElement(
                        descriptor = desc,
                        index = 0,
                        deserializer = StringSerializer,
                        previousValue = accountId
                    ))
                    seen = seen or 1
                }

                (decodeElementIndex == 1) -> {
                    batchKey = (composite.decodeNullableSerializableElement(
                        descriptor = desc,
                        index = 1,
                        deserializer = StringSerializer,
                        previousValue = batchKey
                    ))
                    seen = seen or 2
                }

                else -> {
                    throw UnknownFieldException(index = decodeElementIndex)
                }
            }
        }
        composite.endStructure(descriptor = desc)
        return GetDealsHistoryPayload(
            seen1 = seen,
            accountId = accountId,
            batchKey = batchKey
        )
    }

    /**
     * Element serializers in index order, both nullable, matching the two elements of the
     * descriptor.
     */
    override fun childSerializers(): Array<ElementSerializer<*>> {
        return arrayOf(
            BuiltinSerializers.nullable(StringSerializer),
            BuiltinSerializers.nullable(StringSerializer)
        )
    }
}
