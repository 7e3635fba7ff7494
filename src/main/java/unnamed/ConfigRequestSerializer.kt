/*
 * Converts ConfigRequest to and from a twelve-element structure of nine strings and three
 * booleans, all marked required in the descriptor. Encoding is handed to ConfigRequest.writeSelf
 * between beginStructure and endStructure. Decoding reads elements in whatever order the decoder
 * returns them, stores each in a local and records its presence in a bit mask. The mask and the
 * locals then go to the ConfigRequest constructor in descriptor order. The descriptor indices, the
 * when branches, the constructor arguments and childSerializers must therefore stay aligned.
 */
package unnamed

object ConfigRequestSerializer : GeneratedSerializer<ConfigRequest> {
    /**
     * The element count 12 must equal the number of addElement calls, and indices follow call
     * order, so package_name is 0 and is_kmp is 11.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.multiplatform.feature.auth.base.data.rawmodel.ConfigRequestBase", this, 12).apply {
        addElement("package_name", false)
        addElement("app_version", false)
        addElement("locale_language_code", false)
        addElement("is_vpn_activate", false)
        addElement("is_rooted", false)
        addElement("sim_operator_name", false)
        addElement("sim_country_iso", false)
        addElement("network_country_iso", false)
        addElement("deviceId", false)
        addElement("adId", false)
        addElement("platform_os", false)
        addElement("is_kmp", false)
    }

    override fun serialize(encoder: Encoder, value: ConfigRequest) {
        // Which fields are written, and whether any are skipped, is left to
        // ConfigRequest.writeSelf.
        encoder.beginStructure(descriptor).also {
            ConfigRequest.writeSelf(value, it, descriptor)
        }.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConfigRequest {
        return decoder.beginStructure(descriptor).run {
            // Bit n is set when element n is decoded. A payload containing every field yields
            // 4095; one lacking only adId yields 4095 minus 512, which is 3583.
            var maskX = 0
            var packageNameField: String? = null
            var appVersionField: String? = null
            var localeLanguageCodeField: String? = null
            // Booleans start as false and strings as null, and these are what the constructor
            // receives for any element the input lacks.
            var isVpnActivateField = false
            var isRootedField = false
            var simOperatorNameField: String? = null
            var simCountryIsoField: String? = null
            var networkCountryIsoField: String? = null
            var deviceIdField: String? = null
            var adIdField: String? = null
            var platformOsField: String? = null
            var isKmpField = false

            var shouldRead = true
            while (shouldRead) {
                // A returned index of -1 ends the loop; an index above 11 has no branch and throws
                // UnknownFieldException.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        shouldRead = false
                    }

                    0 -> {
                        packageNameField = decodeStringElement(descriptor, index)
                        maskX = maskX or 1
                    }

                    1 -> {
                        appVersionField = decodeStringElement(descriptor, index)
                        maskX = maskX or 2
                    }

                    2 -> {
                        localeLanguageCodeField = decodeStringElement(descriptor, index)
                        maskX = maskX or 4
                    }

                    3 -> {
                        isVpnActivateField = decodeBooleanElement(descriptor, index)
                        maskX = maskX or 8
                    }

                    4 -> {
                        isRootedField = decodeBooleanElement(descriptor, index)
                        maskX = maskX or 16
                    }

                    5 -> {
                        simOperatorNameField = decodeStringElement(descriptor, index)
                        maskX = maskX or 32
                    }

                    6 -> {
                        simCountryIsoField = decodeStringElement(descriptor, index)
                        maskX = maskX or 64
                    }

                    7 -> {
                        networkCountryIsoField = decodeStringElement(descriptor, index)
                        maskX = maskX or 128
                    }

                    8 -> {
                        deviceIdField = decodeStringElement(descriptor, index)
                        maskX = maskX or 256
                    }

                    9 -> {
                        adIdField = decodeStringElement(descriptor, index)
                        maskX = maskX or 512
                    }

                    10 -> {
                        platformOsField = decodeStringElement(descriptor, index)
                        maskX = maskX or 1024
                    }

                    11 -> {
                        isKmpField = decodeBooleanElement(descriptor, index)
                        maskX = maskX or 2048
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)

            // After the leading mask, the argument order matches descriptor indices 0 to 11.
            ConfigRequest(
                maskX, packageNameField, appVersionField, localeLanguageCodeField, isVpnActivateField, isRootedField,
                simOperatorNameField, simCountryIsoField, networkCountryIsoField, deviceIdField, adIdField, platformOsField, isKmpField
            )
        }
    }

    /**
     * Serializers line up with the elements by index: booleans at 3, 4 and 11, strings everywhere
     * else.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        BooleanSerializer,
        BooleanSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        BooleanSerializer,
    )
}
