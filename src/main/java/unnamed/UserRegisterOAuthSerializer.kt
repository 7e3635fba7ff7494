/*
 * Serializes a six-field OAuth registration payload as a structure of string elements named token,
 * sn, sn_uid, email, hardware_id and currency. serialize writes each field at its fixed index.
 * deserialize reads elements in whatever order the decoder reports them and sets a bit in a mask
 * for each index it sees. It then passes that mask with the values to the Data constructor. The
 * names registered in init must stay aligned with the indices used in both methods.
 */
package unnamed

object UserRegisterOAuthSerializer : PluginSerializer<UserRegisterOAuthReqBase.Data> {
    override val descriptor: PluginDescriptor =
        PluginDescriptor("com.multiplatform.feature.auth.impl.data.rawmodel.UserRegisterOAuthReqBase.Data", this, 6)

    init {
        // Elements are registered in index order 0 to 5, each marked non-optional, matching the
        // six the descriptor was created for.
        descriptor.addElement("token", false)
        descriptor.addElement("sn", false)
        descriptor.addElement("sn_uid", false)
        descriptor.addElement("email", false)
        descriptor.addElement("hardware_id", false)
        descriptor.addElement("currency", false)
    }

    override fun typeParametersSerializers(): Array<ValueSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Lists one serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<ValueSerializer<*>> = ElementSerializer

    override fun serialize(encoder: OutputEncoder, value: UserRegisterOAuthReqBase.Data) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.token)
        output.encodeStringElement(descriptor, 1, value.serialNumber)
        output.encodeStringElement(descriptor, 2, value.userId)
        output.encodeStringElement(descriptor, 3, value.email)
        output.encodeStringElement(descriptor, 4, value.hardwareId)
        output.encodeStringElement(descriptor, 5, value.currency)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: InputDecoder): UserRegisterOAuthReqBase.Data {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // Bit i is set when element i is decoded; e.g. a payload with only token and email gives
        // 0b1001 = 9, and fields never seen stay null.
        var bitMask0 = 0
        var token: String? = null
        var serialNumber: String? = null
        var userId: String? = null
        var email: String? = null
        var hardwareId: String? = null
        var currency: String? = null
        var decoding = true
        while (decoding) {
            // A repeated index overwrites the earlier value while its bit stays set; an index
            // outside 0 to 5 aborts with UnknownFieldError.
            when (val index = input.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> decoding = false
                0 -> {
                    token = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    serialNumber = input.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    userId = input.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    email = input.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> {
                    hardwareId = input.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                5 -> {
                    currency = input.decodeStringElement(descriptor, 5)
                    bitMask0 = bitMask0 or (1 shl 5)
                }
                else -> throw UnknownFieldError(index)
            }
        }
        // Reached only after the decoder reports -1, so the whole structure has been consumed.
        input.endStructure(descriptor)
        // The mask goes in ahead of the values so the constructor receives which fields were
        // present.
        return UserRegisterOAuthReqBase.Data(
            bitMask0,
            token,
            serialNumber,
            userId,
            email,
            hardwareId,
            currency
        )
    }

    /**
     * As a getter it builds a new six-slot array on each access, every slot holding the same
     * string serializer instance.
     */
    private val ElementSerializer: Array<ValueSerializer<*>>
        get() = Array(6) { StringValueSerializer.instance }
}
