/*
 * Holds a base string and the script entries; only chart is optional and defaults to null.
 */
package unnamed

data class ScriptUrls(
    val base: String,
    val setIndicator: String,
    val hideCryptoPlatform: String,
    val depositStyle: String,
    val insertRecommendedDeposit: String,
    val hideCryptoDeposit: String,
    val withdraw: String,
    val showCaptcha: String,
    val chart: String? = null
)
