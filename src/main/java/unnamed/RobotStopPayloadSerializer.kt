/*
 * Serializes RobotStopResponse as four elements: requestId, success, error and payload. The
 * descriptor is built once when the object initialises. serialize opens one structure and leaves
 * field writing to RobotStopResponse.writeSelf. deserialize reads elements in whatever order the
 * decoder returns them and records the ones it saw in a bit mask that goes to the constructor.
 */
package unnamed

object RobotStopPayloadSerializer : PluginSerializer {
    private val descriptor: TypeDescriptor

    init {
        val generated = PluginDescriptor("robot:stop", this, 4)
        // The flag marks an element as optional; only payload is added without it.
        generated.addElement("requestId", true)
        generated.addElement("success", true)
        DescriptorHelpers.addElements(generated, "error", true, "payload", false)
        descriptor = generated
    }

    override fun descriptor(): TypeDescriptor {
        return descriptor
    }

    override fun typeParametersSerializers(): Array<ValueSerializer> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun serialize(encoder: ValueEncoder, value: Any?) {
        val response = value as RobotStopResponse
        val descriptor: TypeDescriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        RobotStopResponse.writeSelf(response, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }

    override fun deserialize(decoder: ValueDecoder): Any? {
        val descriptor: TypeDescriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        // Lazily supplied child serializers; only index 3 is used here, for payload.
        val lazys: Array<Lazy<*>> = RobotStopResponse.childSerializers()
        // Bit mask of decoded elements: 1 requestId, 2 success, 4 error, 8 payload. For example,
        // input with only success and payload gives 10.
        var i = 0
        var success = false
        var requestId: String? = null
        var error: String? = null
        var payload: StopPayload? = null
        var reading = true
        while (reading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // An index of -1 ends the structure.
            if (decodeElementIndex == -1) {
                reading = false
            } else if (decodeElementIndex == 0) {
                // The previous value is passed in, so a repeated key decodes with the earlier
                // value as its old value.
                requestId = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringValueSerializer.INSTANCE, requestId) as String?
                i = i or 1
            } else if (decodeElementIndex == 1) {
                success = beginStructure.decodeBooleanElement(descriptor, 1)
                i = i or 2
            } else if (decodeElementIndex == 2) {
                error = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringValueSerializer.INSTANCE, error) as String?
                i = i or 4
            } else if (decodeElementIndex != 3) {
                // Any index other than 0 to 3 is rejected.
                throw UnknownFieldError(decodeElementIndex)
            } else {
                payload = beginStructure.decodeSerializableElement(descriptor, 3, lazys[3].value as ValueSerializer, payload) as StopPayload?
                i = i or 8
            }
        }
        beginStructure.endStructure(descriptor)
        // Elements that were not seen keep their initial values; the mask tells the constructor
        // which elements were present.
        return RobotStopResponse(i, requestId, success, error, payload)
    }

    /**
     * Order matches the descriptor indices: nullable string, boolean, nullable string, then the
     * payload serializer.
     */
    override fun childSerializers(): Array<ValueSerializer> {
        val lazys: Array<Lazy<*>> = RobotStopResponse.childSerializers()
        val stringSerializer = StringValueSerializer.INSTANCE
        return arrayOf(
            SerializerExt.nullable(stringSerializer),
            BooleanValueSerializer.INSTANCE,
            SerializerExt.nullable(stringSerializer),
            lazys[3].value as ValueSerializer
        )
    }
}
