/*
 * Serializes CurrencyResponseData as a structure with one element, reg_currencies, which is
 * encoded through CurrenciesBaseSerializer. Decoding reads element indexes until the decoder
 * reports the end, then builds the object from a presence mask and the decoded value.
 */
package unnamed

object CurrencyResponseDataSerializer :
    GeneratedSerializer<CurrencyResponseData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.multiplatform.feature.auth.impl.data.rawmodel.CurrencyResponseBase.Data", this, 1).also {
                 // false marks the element as not optional.
                 it.addElement("reg_currencies", false)

        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = ConfigResponseBaseTypes.EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: CurrencyResponseData) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeSerializableElement(desc, 0, CurrenciesBaseSerializer, value.regCurrencies)
        composite.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): CurrencyResponseData {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var regCurrencies: CurrenciesBase? = null
        var reading = true
        var seenFields = 0
        while (reading) {
            val index = composite.decodeElementIndex(desc)
            // -1 is the decoder's end-of-structure index.
            if (index != -1) {
                if (index == 0) {
                    // Passing the previous value means a repeated key is decoded again over what
                    // was already read.
                    regCurrencies = composite.decodeSerializableElement(desc, 0, CurrenciesBaseSerializer, regCurrencies) as CurrenciesBase?
                    seenFields = 1
                } else {
                    // Any index other than 0 is rejected, because the descriptor declares only one
                    // element.
                    throw UnknownFieldException(index)
                }
            } else {
                reading = false
            }
        }
        composite.endStructure(desc)
        // seenFields is a bit mask. It is 1 when reg_currencies appeared, and 0 when it never did,
        // in which case regCurrencies is still null.
        return CurrencyResponseData(seenFields, regCurrencies)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(CurrenciesBaseSerializer)
}
