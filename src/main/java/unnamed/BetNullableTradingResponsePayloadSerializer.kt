/*
 * Encodes and decodes BetNullableTradingResponsePayload as a structure with one optional, nullable
 * element named bet, whose value goes through BetSerializer. Serializing hands the field writing
 * to the payload's write helper between beginStructure and endStructure. Deserializing reads
 * element indices until -1, then builds the payload from the collected bet and a bit mask of the
 * elements it saw.
 */
package unnamed

object BetNullableTradingResponsePayloadSerializer : GeneratedCodec<BetNullableTradingResponsePayload> {
    override val descriptor: CodecDescriptor

    init {
        val _serialDesc = GeneratedDescriptor("com.multiplatform.feature.robot.base.data.rawmodel.BetNullableTradingResponsePayload", this, 1)
        // The true flag marks bet as optional, so the input may leave it out; deserialize then
        // keeps bet null and bitMask at 0.
        _serialDesc.addElement("bet", true)
        this.descriptor = _serialDesc
    }

    override fun childSerializers(): Array<Codec<*>> {
        val serializer = BetSerializer
        return arrayOf(CodecBuiltins.nullable(serializer))
    }

    override fun serialize(encoder: CodecEncoder, value: BetNullableTradingResponsePayload) {
        val serialDesc = this.descriptor
        val output = encoder.beginStructure(serialDesc)
        BetNullableTradingResponsePayload.write(value, output, serialDesc)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: CodecDecoder): BetNullableTradingResponsePayload {
        val serialDesc = this.descriptor
        val decoder2 = decoder.beginStructure(serialDesc)
        var bet: Bet? = null
        var flag = true
        var bitMask = 0
        while (flag) {
            val index = decoder2.decodeElementIndex(serialDesc)
            if (index == -1) {
                flag = false
            } else if (index == 0) {
                val serializer = BetSerializer
                bet = decoder2.decodeNullableElement(serialDesc, 0, serializer, bet) as Bet?
                bitMask = 1
            } else {
                // Any index other than -1 or the single declared element 0 is rejected.
                throw UnknownFieldError(index)
            }
        }
        decoder2.endStructure(serialDesc)
        return BetNullableTradingResponsePayload(bitMask, bet as Bet?)
    }

    override fun typeParametersSerializers(): Array<Codec<*>> {
        return CodecArrays.EMPTY
    }
}
