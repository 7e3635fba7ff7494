/*
 * Serializes LoginData with a five-field descriptor. c writes email, password, fpId, hardwareId
 * and currency at positions 0 to 4. d reads them back in whatever order the decoder reports and
 * records each field it sees in a bitmask. e lists the per-field serializers in the same order,
 * wrapping only currency in DB.c. Each encode or decode opens a structure on the descriptor and
 * closes it with w or m after the fields.
 */
package unnamed

internal object UserRegisterEmailDataSerializer : sz0<LoginData> {
    /**
     * Elements are registered in order, so their positions 0 to 4 are the indices that c and d
     * use.
     */
    override val descriptor: yF1 = yF1("com.multiplatform.feature.auth.impl.data.rawmodel.UserRegisterEmailReqBase.Data", this, 5).apply {
        k("email", false)
        k("password", false)
        k("fp_id", false)
        k("hardware_id", false)
        k("currency", false)
    }

    override fun a(): SerialDescriptor {
        return descriptor
    }

    override fun b(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun c(encoder: Encoder, value: LoginData) {
        val output = encoder.a(descriptor)
        output.v(descriptor, 0, value.email)
        output.v(descriptor, 1, value.password)
        output.v(descriptor, 2, value.fpId)
        output.v(descriptor, 3, value.hardwareId)
        // Unlike the other four, currency goes through q with StringSerializer, matching the wrapped fifth
        // entry in e().
        output.q(descriptor, 4, StringSerializer, value.currency)
        // Closes the structure opened by encoder.a; it runs only after all five fields are
        // written.
        output.w(descriptor)
    }

    override fun d(decoder: Decoder): LoginData {
        val input = decoder.s(descriptor)
        var i = 0
        var email: String? = null
        var password: String? = null
        var fpId: String? = null
        var hardwareId: String? = null
        var currency: String? = null
        var decoding = true
        while (decoding) {
            // e returns the next field index; -1 means no more fields and ends the loop.
            val index = input.e(descriptor)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    // Any index outside 0 to 4 aborts decoding with EW0.
                                    throw EW0(index)
                                }
                                // The currency value read so far is passed in along with the
                                // field's serializer.
                                currency = input.w(descriptor, 4, StringSerializer, currency) as String?
                                i = i or 0x10
                            } else {
                                hardwareId = input.j(descriptor, 3)
                                i = i or 8
                            }
                        } else {
                            fpId = input.j(descriptor, 2)
                            i = i or 4
                        }
                    } else {
                        password = input.j(descriptor, 1)
                        i = i or 2
                    }
                } else {
                    email = input.j(descriptor, 0)
                    // i gains one bit per field read: email 1, password 2, fpId 4, hardwareId 8,
                    // currency 0x10. Input holding only email and currency ends with i = 0x11 =
                    // 17.
                    i = i or 1
                }
            } else {
                decoding = false
            }
        }
        input.m(descriptor)
        // The bitmask goes first, so LoginData receives both the values and which of them were
        // read; unread fields stay null.
        return LoginData(i, email, password, fpId, hardwareId, currency)
    }

    override fun e(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        // Order matches the indices in c and d; only the fifth serializer is wrapped.
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer, DB.c(stringSerializer))
    }
}
