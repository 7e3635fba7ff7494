/*
 * Carries the tokens and account details sent when authorizing against a platform, as a
 * serializable value with eleven fields. One constructor rebuilds an instance from decoded fields
 * and a bitmask of the fields present. The other builds one from login data and fills platform,
 * registerAt and deviceType itself. writeSelf writes the fields by index 0 to 10, and equals,
 * hashCode and toString cover all eleven.
 */
package unnamed

@SerializableModel
class PlatformAuthorizePayload :
    RobotPayloadBase {
    /**
     * The fields are declared in serial index order, 0 to 10.
     */
    private val accessToken: String
    private val refreshToken: String
    private val platform: String
    private val traderId: Long?
    private val email: String?
    private val registerAt: Long?
    private val currency: String?
    private val residenceCountry: String?
    private val registrationCountry: String?
    private val deviceId: String
    private val deviceType: String

    constructor(
        seen: Int,
        accessToken: String?,
        refreshToken: String?,
        platform: String?,
        traderId: Long?,
        email: String?,
        registerAt: Long?,
        currency: String?,
        residenceCountry: String?,
        registrationCountry: String?,
        deviceId: String?,
        deviceType: String?
    ) : super() {
        // 0x7FF has bits 0 to 10 set, one per field index, so every field, nullable ones included,
        // must have been seen; with email at bit 4 absent, seen is 0x7EF and the check fails.
        if (0x7FF != (seen and 0x7FF)) {
            ConfigResponseBaseTypes.reportMissingFields(
                seen,
                0x7FF,
                PlatformAuthorizePayloadSerializer.descriptor
            )
            // Reached only if reportMissingFields returns; construction fails either way.
            throw NullPointerException()
        } else {
            // The non-null fields are asserted with !!, so a field that is present but null still
            // throws.
            this.accessToken = accessToken!!
            this.refreshToken = refreshToken!!
            this.platform = platform!!
            this.traderId = traderId
            this.email = email
            this.registerAt = registerAt
            this.currency = currency
            this.residenceCountry = residenceCountry
            this.registrationCountry = registrationCountry
            this.deviceId = deviceId!!
            this.deviceType = deviceType!!
        }
    }

    constructor(
        traderId: Long?,
        accessToken: String,
        refreshToken: String,
        email: String?,
        currency: String?,
        residenceCountry: String?,
        registrationCountry: String?,
        deviceId: String
    ) : super() {
        this.accessToken = accessToken
        this.refreshToken = refreshToken
        // Platform is fixed here, registerAt is left null and deviceType is set to an empty
        // string, so callers of this constructor cannot supply these three.
        this.platform = "brokerplatform"
        this.traderId = traderId
        this.email = email
        this.registerAt = null
        this.currency = currency
        this.residenceCountry = residenceCountry
        this.registrationCountry = registrationCountry
        this.deviceId = deviceId
        this.deviceType = ""
    }

    companion object {
        @JvmStatic
        fun writeSelf(
            self: PlatformAuthorizePayload,
            encoder: StructureEncoder,
            serialDesc: TypeDescriptor
        ) {
            // The indices must match the descriptor's field order and the bits checked by the
            // decoding constructor.
            encoder.encodeStringField(serialDesc, 0, self.accessToken)
            encoder.encodeStringField(serialDesc, 1, self.refreshToken)
            encoder.encodeStringField(serialDesc, 2, self.platform)
            // Nullable fields go through encodeNullableField with a Long or String serializer; how
            // a null is written is up to the encoder.
            encoder.encodeNullableField(serialDesc, 3, LongValueSerializer, self.traderId)
            encoder.encodeNullableField(serialDesc, 4, StringValueSerializer, self.email)
            encoder.encodeNullableField(serialDesc, 5, LongValueSerializer, self.registerAt)
            encoder.encodeNullableField(
                serialDesc,
                6,
                StringValueSerializer,
                self.currency
            )
            encoder.encodeNullableField(serialDesc, 7, StringValueSerializer, self.residenceCountry)
            encoder.encodeNullableField(serialDesc, 8, StringValueSerializer, self.registrationCountry)
            encoder.encodeStringField(serialDesc, 9, self.deviceId)
            encoder.encodeStringField(serialDesc, 10, self.deviceType)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlatformAuthorizePayload) {
            return false
        }
        val payload = other
        // Compares every field, both tokens included, so two payloads differ if any single value
        // differs.
        if (accessToken != payload.accessToken) {
            return false
        }
        if (refreshToken != payload.refreshToken) {
            return false
        }
        if (platform != payload.platform) {
            return false
        }
        if (traderId != payload.traderId) {
            return false
        }
        if (email != payload.email) {
            return false
        }
        if (registerAt != payload.registerAt) {
            return false
        }
        if (currency != payload.currency) {
            return false
        }
        if (residenceCountry != payload.residenceCountry) {
            return false
        }
        if (registrationCountry != payload.registrationCountry) {
            return false
        }
        if (deviceId != payload.deviceId) {
            return false
        }
        return deviceType == payload.deviceType
    }

    override fun hashCode(): Int {
        val base = HashUtils.combine(HashUtils.combine(accessToken.hashCode() * 31, 31, refreshToken), 31, platform)
        // A null field adds 0 through Kotlin's hashCode on nullable receivers, and the running
        // total is then multiplied by 31.
        val withTraderId = (base + traderId.hashCode()) * 31
        val withEmail = (withTraderId + email.hashCode()) * 31
        val withRegisterAt = (withEmail + registerAt.hashCode()) * 31
        val withCurrency = (withRegisterAt + currency.hashCode()) * 31
        val withResidence = (withCurrency + residenceCountry.hashCode()) * 31
        val withDeviceId = HashUtils.combine((withResidence + registrationCountry.hashCode()) * 31, 31, deviceId)
        // deviceType is added last, without a final multiply.
        return deviceType.hashCode() + withDeviceId
    }

    override fun toString(): String {
        // The result contains both tokens and the email in full.
        val stringBuilder = StringBuilders.builderOf(
            "PlatformAuthorizePayload(accessToken=",
            accessToken,
            ", refreshToken=",
            refreshToken,
            ", platform="
        )
        stringBuilder.append(platform)
        stringBuilder.append(", traderId=")
        stringBuilder.append(traderId)
        stringBuilder.append(", email=")
        stringBuilder.append(email)
        stringBuilder.append(", registerAt=")
        stringBuilder.append(registerAt)
        stringBuilder.append(", currency=")
        stringBuilder.append(currency)
        stringBuilder.append(", residenceCountry=")
        stringBuilder.append(residenceCountry)
        stringBuilder.append(", registrationCountry=")
        stringBuilder.append(registrationCountry)
        stringBuilder.append(", deviceId=")
        stringBuilder.append(deviceId)
        stringBuilder.append(", deviceType=")
        stringBuilder.append(deviceType)
        stringBuilder.append(")")
        return stringBuilder.toString()
    }
}
