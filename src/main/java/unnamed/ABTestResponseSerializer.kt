/*
 * Reads and writes an ABTestResponse with two nullable text fields, group at index 0 and
 * description at index 1. The descriptor sets that order. deserialize reads fields in whatever
 * order the decoder gives them and records each one it reads in a bit mask. serialize hands the
 * field writing to ABTestResponse.write.
 */
package unnamed

internal object ABTestResponseSerializer : ModelSerializer<ABTestResponse> {
    /**
     * Registers the elements in index order, and decoded indices follow that order: 0 is group and
     * 1 is description. The final 2 matches the number of elements added.
     */
    override val descriptor: ModelDescriptor =
        GeneratedModelDescriptor("com.multiplatform.feature.experiment.base.data.rawmodel.ABTestResponse", ABTestResponseSerializer, 2).apply {
            addElement("group", true)
            addElement("description", true)
        }

    override fun typeParametersSerializers(): Array<ElementSerializer<*>> { return EMPTY_SERIALIZER_ARRAY }

    override fun deserialize(decoder: ModelDecoder): ABTestResponse {
        val pluginGeneratedSerialDescriptor = descriptor
        val composite = decoder.beginStructure(pluginGeneratedSerialDescriptor)
        // Bit 1 is set when group is read and bit 2 when description is read. For example, input
        // with only description gives 2, and input with both gives 3.
        var seenMask = 0
        var reading = 1
        var group: String? = null
        var description: String? = null

        while (reading != 0) {
            // The decoder returns field indices until it returns -1, which stops the loop. Any
            // index other than 0 or 1 throws UnknownModelFieldException.
            when (val index = composite.decodeElementIndex(pluginGeneratedSerialDescriptor)) {
                -1 -> reading = 0
                0 -> {
                    // The value decoded so far is passed as the last argument, so a repeated key
                    // goes through the same call again.
                    group = composite.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        0,
                        TextSerializer,
                        group
                    ) as String?
                    seenMask = seenMask or 1
                }

                1 -> {
                    description = composite.decodeNullableSerializableElement(
                        pluginGeneratedSerialDescriptor,
                        1,
                        TextSerializer,
                        description
                    ) as String?
                    seenMask = seenMask or 2
                }

                else -> throw UnknownModelFieldException(index)
            }
        }

        // The structure is closed before the object is built. The mask goes to the constructor
        // along with the values so it can tell which fields were present.
        composite.endStructure(pluginGeneratedSerialDescriptor)
        return ABTestResponse(seenMask, group, description)
    }

    override fun serialize(encoder: ModelEncoder, value: ABTestResponse) {
        val pluginGeneratedSerialDescriptor = descriptor
        val output = encoder.beginStructure(pluginGeneratedSerialDescriptor)
        ABTestResponse.write(value, output, pluginGeneratedSerialDescriptor)
        output.endStructure(pluginGeneratedSerialDescriptor)
    }

    /**
     * Gives one nullable text serializer per element, in the same order as the descriptor indices.
     */
    override fun childSerializers(): Array<ElementSerializer<*>> {
        val stringSerializer = TextSerializer
        return arrayOf(SerializerAdapters.nullable(stringSerializer), SerializerAdapters.nullable(stringSerializer))
    }
}
