/*
 * Hand-written kotlinx.serialization serializer for CurrenciesBase, with the fields info, possible
 * and default at indices 0, 1 and 2. Serialization writes the three fields in index order.
 * Deserialization reads elements in any order until the decoder reports it is done, records which
 * fields it saw in a bit mask, and passes that mask to the CurrenciesBase constructor. The list
 * serializers come lazily from the companion's childSerializers array, and default uses the plain
 * string serializer.
 */
package unnamed

object CurrenciesBaseSerializer : GeneratedSerializer<CurrenciesBase> {
    /**
     * The addElement order fixes the indices used in serialize and deserialize, so those three
     * places must change together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.multiplatform.feature.auth.impl.data.rawmodel.CurrencyResponseBase.CurrenciesBase", this, 3).apply {
        addElement("info", false)
        addElement("possible", false)
        addElement("default", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: CurrenciesBase) {
        val desc: SerialDescriptor = descriptor
        val composite = encoder.beginStructure(desc)
        // Each Lazy is resolved with value at the point of use, so a serializer is only built when
        // its element is encoded.
        val serializers: Array<Lazy<KSerializer<Any?>>> = CurrenciesBase.childSerializers
        composite.encodeSerializableElement(desc, 0, serializers[0].value, value.info)
        composite.encodeSerializableElement(desc, 1, serializers[1].value, value.possible)
        composite.encodeStringElement(desc, 2, value.default)
        composite.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): CurrenciesBase {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        val serializers: Array<Lazy<KSerializer<Any?>>> = CurrenciesBase.childSerializers
        var info: List<Currency>? = null
        // The loop runs while this is non-zero and is cleared only when decodeElementIndex returns
        // -1, the end-of-structure marker.
        var reading: Int = 1
        // Bit 1 marks info, bit 2 possible and bit 4 default; for example, input with only
        // possible and default gives 2 or 4 = 6.
        var seenMask: Int = 0
        var possible: List<String>? = null
        var default: String? = null
        while (reading != 0) {
            val index: Int = composite.decodeElementIndex(desc)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // An index outside 0..2 is rejected instead of being skipped.
                            throw UnknownFieldException(index)
                        }
                        default = composite.decodeStringElement(desc, 2)
                        seenMask = seenMask or 4
                        continue
                    }
                    // The earlier value is passed in so that a repeated key can be merged by the
                    // element serializer instead of simply overwritten.
                    possible = composite.decodeSerializableElement(desc, 1, serializers[1].value, possible) as List<String>?
                    seenMask = seenMask or 2
                    continue
                }
                info = composite.decodeSerializableElement(desc, 0, serializers[0].value, info) as List<Currency>?
                seenMask = seenMask or 1
                continue
            }
            reading = 0
        }
        composite.endStructure(desc)
        return CurrenciesBase(seenMask, info, possible, default)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers: Array<Lazy<KSerializer<Any?>>> = CurrenciesBase.childSerializers
        return arrayOf(serializers[0].value, serializers[1].value, StringSerializer)
    }
}
