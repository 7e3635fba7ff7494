/*
 * kotlinx.serialization serializer for AccessTokenMessage, which has one optional field,
 * access_token, handled by RegisterAccessTokenSerializer. Encoding writes the field when it is
 * non-null or when output.x reports true for it. Decoding reads indices until -1 and records
 * whether access_token appeared in seen1. It then passes seen1 with the value to the
 * AccessTokenMessage constructor.
 */
package unnamed

object UserRegisterMessageSerializer : sz0<AccessTokenMessage> {
    override val descriptor: yF1 =
        yF1("com.multiplatform.feature.auth.impl.data.rawmodel.UserRegisterResBase.Message", this, 1).apply {
            // The true flag marks access_token as optional, so input without it still decodes,
            // leaving accessToken null.
            k("access_token", true)
        }

    override fun a(): SerialDescriptor = descriptor

    override fun c(encoder: Encoder, value: AccessTokenMessage) {
        val output = encoder.a(descriptor)
        // A null token is skipped unless output.x asks for index 0 anyway.
        if (output.x(descriptor, 0) || value.accessToken != null) {
            output.q(descriptor, 0, RegisterAccessTokenSerializer, value.accessToken)
        }
        output.w(descriptor)
    }

    override fun d(decoder: Decoder): AccessTokenMessage {
        val input = decoder.s(descriptor)
        var accessToken: RegisterAccessToken? = null
        var seen1 = 0

        // -1 ends the loop, 0 is the access_token field
        var index: Int
        while (true) {
            index = input.e(descriptor)
            if (index == -1) break

            if (index == 0) {
                // The earlier value is passed in, so a repeated key is decoded with the previous
                // one available.
                accessToken = input.w(descriptor, 0, RegisterAccessTokenSerializer, accessToken) as RegisterAccessToken?
                seen1 = 1
            } else {
                // This descriptor has only index 0, so any other index raises EW0.
                throw EW0(index)
            }
        }

        // The structure is ended before the result is built, so the decoder is closed even when
        // the field never appeared.
        input.m(descriptor)
        return AccessTokenMessage(seen1, accessToken)
    }

    override fun e(): Array<KSerializer<*>> {
        // One child serializer, for the access_token field, wrapped by DB.c.
        return arrayOf(DB.c(RegisterAccessTokenSerializer))
    }

    override fun b(): Array<KSerializer<*>> {
        return a90.c_2
    }
}
