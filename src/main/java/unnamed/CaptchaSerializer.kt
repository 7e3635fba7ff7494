/*
 * Converts Captcha to and from a two-element structure: a required "data" object handled by
 * CaptchaDataSerializer and an optional "type" string. Encoding writes data first, then type only
 * when needed. Decoding accepts elements in whatever order the decoder reports until it returns
 * -1. It notes each element in a bit mask and hands the mask, data and type to the Captcha
 * constructor.
 */
package unnamed

object CaptchaSerializer : GeneratedSerializer<Captcha> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.multiplatform.feature.auth.impl.data.rawmodel.UserLoginOauthReqBase.Captcha", this, 2).apply {
        addElement("data", false)
        addElement("type", true)
    }

    override fun serialize(encoder: Encoder, value: Captcha) {
        encoder.beginStructure(descriptor).also { output ->
            output.encodeSerializableElement(descriptor, 0, CaptchaDataSerializer, value.data)
            val shouldEncodeType = output.shouldEncodeElementDefault(descriptor, 1)
            // type is skipped only when it equals "recaptcha" and the format does not ask for
            // defaults to be written; any other value is always written.
            if (shouldEncodeType || value.type != "recaptcha") {
                output.encodeStringElement(descriptor, 1, value.type)
            }
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Captcha {
        return decoder.beginStructure(descriptor).run {
            var dataField: CaptchaData? = null
            var maskX = 0
            var optionalField: String? = null

            var shouldRead = true
            while (shouldRead) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        shouldRead = false
                    }

                    0 -> {
                        dataField = decodeSerializableElement(descriptor, index, CaptchaDataSerializer, dataField)
                        // With only data read the mask is 1; with both elements read it is 3.
                        maskX = maskX or 1
                    }

                    1 -> {
                        optionalField = decodeStringElement(descriptor, index)
                        maskX = maskX or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)

            Captcha(maskX, dataField, optionalField)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(CaptchaDataSerializer, StringSerializer)
    }
}
