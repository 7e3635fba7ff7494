/*
 * Holds the account, app, device and platform values used to set up chat, with hashCode and
 * toString written by hand while equals and copy stay generated over the eighteen constructor
 * properties. The hash folds all eighteen values plus two empty steps, and the text form prints
 * two extra keys, abTest and rate, that are not properties. Equal objects still hash alike,
 * because every value folded into the hash is one that equals compares.
 */
package unnamed

data class ChatSetupConfig(
    val email: String,
    val nickname: String?,
    val appName: String,
    val appVersion: String?,
    val deviceId: String,
    val isActivated: Boolean,
    val isOurOrActivated: Boolean,
    val platformId: String,
    val firebaseId: String?,
    val adId: String,
    val didUserStartDemoTrading: Boolean,
    val platformName: String,
    val sourceOsName: String,
    val languageCode: String,
    val realBalance: String,
    val isVerified: Boolean,
    val userLookupUrl: String?,
    val platformUrl: String?,
) {
    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, so the field
     * order changes the result; nullable fields add 0 when null, and Booleans add 1231 for true
     * and 1237 for false.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = result * 31 + (nickname?.hashCode() ?: 0)
        result = result * 31 + appName.hashCode()
        result = result * 31 + (appVersion?.hashCode() ?: 0)
        result = result * 31 + deviceId.hashCode()
        result = result * 31 + isActivated.hashCode()
        result = result * 31 + isOurOrActivated.hashCode()
        result = result * 31 + platformId.hashCode()
        result = result * 31 + (firebaseId?.hashCode() ?: 0)
        result = result * 31 + adId.hashCode()
        result = result * 31 + didUserStartDemoTrading.hashCode()
        result = result * 31 + platformName.hashCode()
        result = result * 31 + sourceOsName.hashCode()
        result = result * 31 + languageCode.hashCode()
        result = result * 31 + realBalance.hashCode()
        result = result * 31 + isVerified.hashCode()
        result = result * 31 + (userLookupUrl?.hashCode() ?: 0)
        // abTest and rate are always null and add nothing but their factor
        result = result * 31
        result = result * 31
        result = result * 31 + (platformUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * Fields appear in the same order as in the hash, with abTest and rate fixed as null, and
     * every value, email and deviceId included, is printed as it is.
     */
    override fun toString(): String =
        "ChatSetupConfig(email=$email, nickname=$nickname, appName=$appName, appVersion=$appVersion, " +
            "deviceId=$deviceId, isActivated=$isActivated, isOurOrActivated=$isOurOrActivated, " +
            "platformId=$platformId, firebaseId=$firebaseId, adId=$adId, " +
            "didUserStartDemoTrading=$didUserStartDemoTrading, platformName=$platformName, " +
            "sourceOsName=$sourceOsName, languageCode=$languageCode, realBalance=$realBalance, " +
            "isVerified=$isVerified, userLookupUrl=$userLookupUrl, abTest=null, rate=null, " +
            "platformUrl=$platformUrl)"
}
