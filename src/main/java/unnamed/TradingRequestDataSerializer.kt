/*
 * Serializes and deserializes TradingRequestData as a structure of four elements: requestId, event
 * and version as strings, and payload through a lazily obtained serializer. Writing opens a
 * structure, lets TradingRequestData.writeSelf write the fields and then closes it. Reading loops
 * over element indices until the decoder signals the end, stores each value and sets one bit per
 * field seen, then hands the bit mask and the values to the constructor.
 */
package unnamed

object TradingRequestDataSerializer : StructSerializer {
    private val descriptor: Descriptor

    init {
        // Element order here fixes indices 0 to 3, which deserialize and childSerializers rely on.
        val generated = GeneratedDescriptor("com.multiplatform.feature.robot.base.data.rawmodel.TradingRequestImpl.TradingRequestData", this, 4)
        generated.addElement("requestId", false)
        generated.addElement("event", false)
        generated.addElement("version", false)
        generated.addElement("payload", false)
        descriptor = generated
    }

    override fun getDescriptor(): Descriptor {
        return descriptor
    }

    override fun typeParametersSerializers(): Array<ValueSerializer> {
        // The type has no type parameters, so a shared empty array is returned.
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun serialize(encoder: OutputEncoder, value: Any?) {
        val request = value as TradingRequestData
        val beginStructure = encoder.beginStructure(descriptor)
        TradingRequestData.writeSelf(request, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }

    override fun deserialize(decoder: InputDecoder): TradingRequestData {
        val beginStructure = decoder.beginStructure(descriptor)
        val childSerializers = TradingRequestData.lazySerializers()
        var isInitialized: String? = null
        var isInitialized2: String? = null
        var isInitialized3: String? = null
        var isInitialized4: RobotPayloadBase? = null
        var endStructure = true
        // Bit mask of the fields read: 1 for requestId, 2 for event, 4 for version and 8 for
        // payload; reading only requestId and payload gives 9.
        var secondaryWindows = 0
        while (endStructure) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // An index of -1 ends the loop; any index other than 0 to 3 throws UnknownFieldError.
            if (decodeElementIndex == -1) {
                endStructure = false
            } else if (decodeElementIndex != 0) {
                if (decodeElementIndex != 1) {
                    if (decodeElementIndex != 2) {
                        if (decodeElementIndex != 3) {
                            throw UnknownFieldError(decodeElementIndex)
                        }
                        // The payload decoded so far is passed back in as the previous value.
                        isInitialized4 = beginStructure.decodeSerializableElement(descriptor, 3, childSerializers[3].value as ValueSerializer, isInitialized4) as RobotPayloadBase?
                        secondaryWindows = secondaryWindows or 8
                    } else {
                        isInitialized3 = beginStructure.decodeStringElement(descriptor, 2)
                        secondaryWindows = secondaryWindows or 4
                    }
                } else {
                    isInitialized2 = beginStructure.decodeStringElement(descriptor, 1)
                    secondaryWindows = secondaryWindows or 2
                }
            } else {
                isInitialized = beginStructure.decodeStringElement(descriptor, 0)
                secondaryWindows = secondaryWindows or 1
            }
        }
        beginStructure.endStructure(descriptor)
        // Fields never read stay null, and the mask lets the constructor tell which ones arrived.
        return TradingRequestData(secondaryWindows, isInitialized, isInitialized2, isInitialized3, isInitialized4)
    }

    override fun childSerializers(): Array<ValueSerializer> {
        val childSerializers = TradingRequestData.lazySerializers()
        // The first three elements are strings; the payload serializer is taken from index 3 of
        // the lazy list.
        return arrayOf(StringValueSerializer, StringValueSerializer, StringValueSerializer, childSerializers[3].value as ValueSerializer)
    }
}
