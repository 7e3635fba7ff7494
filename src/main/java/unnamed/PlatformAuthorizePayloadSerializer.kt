/*
 * kotlinx.serialization serializer for PlatformAuthorizePayload with eleven elements. The
 * descriptor is built once in init and fixes the element names and indices. childSerializers gives
 * one serializer per index in the same order, and deserialize matches decoded elements by those
 * indices. serialize hands field writing to PlatformAuthorizePayload.writeSelf. deserialize
 * collects each field and a bit mask of the indices it saw, then passes both to the payload
 * constructor.
 */
package unnamed

/**
 * Serializer for [PlatformAuthorizePayload].
 */
public object PlatformAuthorizePayloadSerializer : GeneratedSerializer<PlatformAuthorizePayload> {
    public override val descriptor: SerialDescriptor

    /**
     * The order of addElement calls defines indices 0 to 10. Reordering or inserting an element
     * shifts every index that childSerializers and the deserialize branches depend on. The false
     * flag marks each element as not optional.
     */
    init {
        val serialDescriptor: PluginGeneratedSerialDescriptor =
            PluginGeneratedSerialDescriptor("com.multiplatform.feature.robot.base.data.rawmodel.TradingRequestImpl.PlatformAuthorizePayload", PlatformAuthorizePayloadSerializer, 11)
        serialDescriptor.addElement("accessToken", false)
        serialDescriptor.addElement("refreshToken", false)
        serialDescriptor.addElement("platform", false)
        serialDescriptor.addElement("traderId", false)
        serialDescriptor.addElement("email", false)
        serialDescriptor.addElement("registerAt", false)
        serialDescriptor.addElement("currency", false)
        serialDescriptor.addElement("residenceCountry", false)
        serialDescriptor.addElement("registrationCountry", false)
        serialDescriptor.addElement("deviceId", false)
        serialDescriptor.addElement("deviceType", false)
        descriptor = serialDescriptor
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer: StringSerializer = StringSerializer
        val longSerializer: LongSerializer = LongSerializer
        // By index: 0 to 2 are strings, 3 is a nullable long, 4 a nullable string, 5 a nullable
        // long, 6 to 8 nullable strings, and 9 and 10 strings. This nullability matches the decode
        // calls in deserialize.
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, BuiltinSerializers.nullable(longSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(longSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), BuiltinSerializers.nullable(stringSerializer), stringSerializer, stringSerializer)
    }

    public override fun serialize(encoder: Encoder, value: PlatformAuthorizePayload) {
        val descriptor: SerialDescriptor =
            PlatformAuthorizePayloadSerializer.descriptor
        // beginStructure must come before writeSelf and endStructure after it, so the format can
        // open and close the object around the fields.
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        PlatformAuthorizePayload.writeSelf(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): PlatformAuthorizePayload {
        var compositeDecoder: CompositeDecoder = decoder.beginStructure(PlatformAuthorizePayloadSerializer.descriptor)
        // Bit i is set once element i has been decoded, so with all eleven present the mask is
        // 2047.
        var seenMask: Int = 0
        var accessToken: String? = null
        var refreshToken: String? = null
        var platform: String? = null
        var traderId: Long? = null
        var email: String? = null
        var registerAt: Long? = null
        var currency: String? = null
        var residenceCountry: String? = null
        var registrationCountry: String? = null
        var deviceId: String? = null
        var deviceType: String? = null
        // Each pass asks the decoder for the next element index, and elements may arrive in any
        // order. The loop stops at -1, the decoder's end-of-structure signal.
        var reading: Boolean = true
        while (reading) {
            val index: Int = compositeDecoder.decodeElementIndex(PlatformAuthorizePayloadSerializer.descriptor)
            // Any index outside 0 to 10 ends decoding with UnknownFieldException.
            when (index) {
                -1 -> reading = false
                0 -> {
                    // If a key repeats, the later value replaces the earlier one and the bit stays
                    // set.
                    accessToken = compositeDecoder.decodeStringElement(PlatformAuthorizePayloadSerializer.descriptor, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    refreshToken = compositeDecoder.decodeStringElement(PlatformAuthorizePayloadSerializer.descriptor, 1)
                    seenMask = seenMask or 2
                }

                2 -> {
                    platform = compositeDecoder.decodeStringElement(PlatformAuthorizePayloadSerializer.descriptor, 2)
                    seenMask = seenMask or 4
                }

                3 -> {
                    // Nullable elements are read with decodeNullableSerializableElement, passing
                    // the current value as the previous one. An explicit null leaves the field
                    // null but still sets its bit.
                    traderId = compositeDecoder.decodeNullableSerializableElement(PlatformAuthorizePayloadSerializer.descriptor, 3, LongSerializer, traderId) as Long?
                    seenMask = seenMask or 8
                }

                4 -> {
                    email = compositeDecoder.decodeNullableSerializableElement(PlatformAuthorizePayloadSerializer.descriptor, 4, StringSerializer, email) as String?
                    seenMask = seenMask or 16
                }

                5 -> {
                    registerAt = compositeDecoder.decodeNullableSerializableElement(PlatformAuthorizePayloadSerializer.descriptor, 5, LongSerializer, registerAt) as Long?
                    seenMask = seenMask or 32
                }

                6 -> {
                    currency = compositeDecoder.decodeNullableSerializableElement(PlatformAuthorizePayloadSerializer.descriptor, 6, StringSerializer, currency) as String?
                    seenMask = seenMask or 64
                }

                7 -> {
                    residenceCountry = compositeDecoder.decodeNullableSerializableElement(PlatformAuthorizePayloadSerializer.descriptor, 7, StringSerializer, residenceCountry) as String?
                    seenMask = seenMask or 128
                }

                8 -> {
                    registrationCountry = compositeDecoder.decodeNullableSerializableElement(PlatformAuthorizePayloadSerializer.descriptor, 8, StringSerializer, registrationCountry) as String?
                    seenMask = seenMask or 256
                }

                9 -> {
                    deviceId = compositeDecoder.decodeStringElement(PlatformAuthorizePayloadSerializer.descriptor, 9)
                    seenMask = seenMask or 512
                }

                10 -> {
                    deviceType = compositeDecoder.decodeStringElement(PlatformAuthorizePayloadSerializer.descriptor, 10)
                    seenMask = seenMask or 1024
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the loop has consumed the whole object.
        compositeDecoder.endStructure(PlatformAuthorizePayloadSerializer.descriptor)
        // Absent elements reach the constructor as null, and the mask records which elements were
        // present. Example: if only accessToken and deviceId are seen, the mask is 1 or 512, which
        // is 513.
        return PlatformAuthorizePayload(seenMask, accessToken, refreshToken, platform, traderId, email, registerAt, currency, residenceCountry, registrationCountry, deviceId, deviceType)
    }

    /**
     * The payload takes no type-argument serializers, so an empty array is returned.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
