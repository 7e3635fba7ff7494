/*
 * Converts PlatformUserAccountsResponseBase to and from a structure with one element, "data", at
 * index 0, which is marked not optional and is encoded and decoded with
 * PlatformUserAccountSerializer.
 */
package unnamed

internal object PlatformUserAccountsResponseBaseSerializer : KSerializer<PlatformUserAccountsResponseBase> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.multiplatform.feature.auth.impl.data.rawmodel.PlatformUserAccountsResponseBase", this, 1).also {
            it.addElement("data", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(PlatformUserAccountSerializer)
    }

    override fun serialize(
        encoder: Encoder,
        value: PlatformUserAccountsResponseBase,
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, PlatformUserAccountSerializer, value.data)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlatformUserAccountsResponseBase {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var data: InnerData2? = null
        // Bit 0 is set once data has been read, so the constructor receives 0x1 when the element
        // was present and 0 when the input lacked it.
        var localBitField = 0
        // The loop runs until the decoder reports the end of the structure; any index other than 0
        // aborts with UnknownFieldException.
        loop@ while (true) when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
            // -1 marks the end of the structure
            -1            -> break@loop
            0             -> {
                // The current value of data is passed back in, so a repeated element is decoded
                // with the earlier one as its previous value.
                data = compositeDecoder.decodeSerializableElement(descriptor, 0, PlatformUserAccountSerializer, data)
                localBitField = localBitField or 0x1
            }
            else          -> throw UnknownFieldException(index)
        }
        compositeDecoder.endStructure(descriptor)
        return PlatformUserAccountsResponseBase(localBitField, data)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
