/*
 * Serializes UserRegistration as a six-field structure whose element indices 0 to 5 follow the
 * addElement order. serialize writes every field in index order. deserialize accepts elements in
 * any order and records which ones arrived in a bitmask, which it hands to the constructor.
 */
package unnamed

object PlatformUserDataSerializer : StructSerializer {
    /**
     * The element order here defines the indices used by serialize, deserialize and
     * childSerializers, so all four must change together.
     */
    @JvmField
    val DESCRIPTOR: GeneratedDescriptor = GeneratedDescriptor(
        "com.multiplatform.feature.auth.impl.data.rawmodel.PlatformUserDataResponseBase.Data",
        this,
        6,
    ).apply {
        addElement("id", false)
        addElement("email", false)
        addElement("currency", false)
        addElement("name", false)
        addElement("registration_country", false)
        addElement("registration_timestamp", false)
    }

    override val descriptor: ElementDescriptor get() = DESCRIPTOR

    override fun typeParametersSerializers(): Array<ElementSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Wire names differ from property names: currency maps to registrationCurrencyCode,
     * registration_country to registrationCountryCode, and registration_timestamp to registerTime.
     */
    override fun serialize(encoder: ValueEncoder, value: Any) {
        val value = value as UserRegistration
        val output = encoder.beginStructure(DESCRIPTOR)
        output.encodeLongElement(DESCRIPTOR, 0, value.id)
        output.encodeStringElement(DESCRIPTOR, 1, value.email)
        output.encodeStringElement(DESCRIPTOR, 2, value.registrationCurrencyCode)
        output.encodeStringElement(DESCRIPTOR, 3, value.name)
        output.encodeStringElement(DESCRIPTOR, 4, value.registrationCountryCode)
        output.encodeLongElement(DESCRIPTOR, 5, value.registerTime)
        output.endStructure(DESCRIPTOR)
    }

    override fun deserialize(decoder: ValueDecoder): Any {
        val input = decoder.beginStructure(DESCRIPTOR)
        // Bit n is set when element n was decoded. For example, receiving only id and email gives
        // 0b11, which is 3; all six give 63.
        var seenMask: Int
        var reading = true
        var id = 0L
        var registerTime = 0L
        var email: String? = null
        var currency: String? = null
        var name: String? = null
        var country: String? = null
        seenMask = 0
        while (reading) {
            // An index of -1 ends the loop. A repeated index overwrites the earlier value and sets
            // the same bit again.
            val index = input.decodeElementIndex(DESCRIPTOR)
            when (index) {
                -1 -> reading = false
                0 -> {
                    id = input.decodeLongElement(DESCRIPTOR, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    email = input.decodeStringElement(DESCRIPTOR, 1)
                    seenMask = seenMask or 2
                }

                2 -> {
                    currency = input.decodeStringElement(DESCRIPTOR, 2)
                    seenMask = seenMask or 4
                }

                3 -> {
                    name = input.decodeStringElement(DESCRIPTOR, 3)
                    seenMask = seenMask or 8
                }

                4 -> {
                    country = input.decodeStringElement(DESCRIPTOR, 4)
                    seenMask = seenMask or 16
                }

                5 -> {
                    registerTime = input.decodeLongElement(DESCRIPTOR, 5)
                    seenMask = seenMask or 32
                }

                else -> throw UnknownElementException(index)
            }
        }
        input.endStructure(DESCRIPTOR)
        // Elements that never arrived keep their defaults, 0L or null, and their bits stay clear
        // in seenMask.
        return UserRegistration(seenMask, id, registerTime, email, currency, name, country)
    }

    /**
     * These serializers are listed in element-index order: Long, four Strings, Long.
     */
    override fun childSerializers() = arrayOf<ElementSerializer<*>>(
        LongCodec,
        StringCodec,
        StringCodec,
        StringCodec,
        StringCodec,
        LongCodec,
    )
}
