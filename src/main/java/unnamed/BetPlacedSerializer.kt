/*
 * Converts BetPlacedResponse to and from a structured encoding with four elements: requestId,
 * success, error and payload. Serializing hands the field writes to BetPlacedResponse.writeSelf
 * between beginStructure and endStructure. Deserializing loops over the element indices the
 * decoder reports and keeps the latest value for each element. It records which elements arrived
 * in a bitmask that goes to the constructor along with the values.
 */
package unnamed

object BetPlacedSerializer : GeneratedSerializer<BetPlacedResponse> {

    /** Describes the four elements of [BetPlacedResponse]. */
    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor("bet:placed", this, 4).apply {
        addElement("requestId", true)
        addElement("success", true)
        DefinitionParamsFactory.addTwoEntries(this, "error", true, "payload", false)
    }

    override fun serialize(encoder: Encoder, betPlacedResponse: BetPlacedResponse) {
        val plugin = descriptor
        val scalarEncoder = encoder.beginStructure(plugin)
        BetPlacedResponse.writeSelf(betPlacedResponse, scalarEncoder, plugin)
        // The structure is closed on the same encoder and descriptor only after writeSelf has
        // written every field.
        scalarEncoder.endStructure(plugin)
    }

    /**
     * Reads a [BetPlacedResponse] from [decoder].
     *
     *
     * @param decoder The decoder.
     */
    override fun deserialize(decoder: Decoder): BetPlacedResponse {
        val descriptor = this.descriptor
        val dataInput =  decoder.beginStructure(descriptor)
        // Bit 0x1 marks requestId, 0x2 success, 0x4 error and 0x8 payload, so input holding only
        // success and payload leaves i3 at 0xA.
        var i3  = 0
        var stringNull: String? = null
        var stringNull2: String? = null
        // When the input omits these elements, booleanNature stays false and the payload stays
        // null, and their bits stay clear in i3.
        var booleanNature = false
        var betPlacedPayloadNull: BetPlacedPayload? = null
        var continueDecode = true
        while (continueDecode) {
            var decodeElementIndex = dataInput.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                0 -> {
                    i3 = i3 or 0x1
                    // The value decoded so far is passed in as the previous value for this
                    // element.
                    stringNull = dataInput.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ElementsToInt.INSTANCE,
                        stringNull
                    ) as String?
                }
                1 -> {
                    booleanNature = dataInput.decodeBooleanElement(descriptor, 1)
                    i3 = i3 or 0x2
                }
                2 -> {
                    stringNull2 = dataInput.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        ElementsToInt.INSTANCE,
                        stringNull2
                    ) as String?
                    i3 = i3 or 0x4
                }
                3 -> {
                    betPlacedPayloadNull = dataInput.decodeSerializableElement(
                        descriptor,
                        3,
                        BetPayloadSerializer,
                        betPlacedPayloadNull
                    ) as BetPlacedPayload
                    i3 = i3 or 0x8
                }
                -1 -> continueDecode = false
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        dataInput.endStructure(descriptor)
        return BetPlacedResponse(i3, stringNull, booleanNature, stringNull2, betPlacedPayloadNull)
    }

    /**
     * BetPlacedResponse has no type parameters, so there are no parameter serializers.
     */
    override fun typeParametersSerializers(): Array<ElementSerializer<*>> = EmptyArrays.serializers

    /**
     * The order must follow element indices 0 to 3 as the descriptor adds them.
     */
    override fun childSerializers(): Array<ElementSerializer<*>> {
        return arrayOf(
            BuiltinSerializers.nullable(ElementsToInt.INSTANCE),
            BooleanSerializer.INSTANCE,
            BuiltinSerializers.nullable(ElementsToInt.INSTANCE),
            BetPayloadSerializer
        )
    }
}
