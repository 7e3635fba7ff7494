/*
 * Describes a command named "platform:authorize" with the number 13. It is built from eight values
 * the caller supplies and four fixed ones. equals, hashCode and toString each cover the same
 * twelve values in the same order. A field added to one of them should be added to the other two,
 * so that objects which are equal also hash alike.
 */
package unnamed

class AuthorizePlatform(
    val traderId: Long?,
    val accessToken: String,
    val refreshToken: String,
    val requestId: String,
    val email: String?,
    val currency: String?,
    val countryCode: String?,
    val deviceId: String,
) : Command("platform:authorize", 13) {

    /**
     * platform, registerAt, deviceType and version hold the same constant in every instance, so
     * comparing them in equals never tells two objects apart; equality rests on the eight
     * constructor values.
     */
    private val platform = "olymp"

    /**
     * With no declared type this property is inferred as Nothing?, so it can only ever be null and
     * always hashes to 0.
     */
    private val registerAt = null

    private val deviceType = ""

    val version = "v1.0.0"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizePlatform) return false

        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        if (requestId != other.requestId) return false
        if (platform != other.platform) return false
        if (traderId != other.traderId) return false
        if (email != other.email) return false
        if (registerAt != other.registerAt) return false
        if (currency != other.currency) return false
        if (countryCode != other.countryCode) return false
        if (deviceId != other.deviceId) return false
        if (deviceType != other.deviceType) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + platform.hashCode()
        // traderId, email, currency and countryCode are nullable; Kotlin's hashCode on a null
        // reference gives 0, so a null field still shifts the running result by the factor 31.
        result = 31 * result + traderId.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + registerAt.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + version.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthorizePlatform(" +
                "accessToken=$accessToken, " +
                "refreshToken=$refreshToken, " +
                "requestId=$requestId, " +
                "platform=$platform, " +
                "traderId=$traderId, " +
                "email=$email, " +
                "registerAt=$registerAt, " +
                "currency=$currency, " +
                "countryCode=$countryCode, " +
                "deviceId=$deviceId, " +
                "deviceType=$deviceType, " +
                "version=$version" +
                ")"
    }
}
