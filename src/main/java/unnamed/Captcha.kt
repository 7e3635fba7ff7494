package unnamed

import kotlinx.serialization.Serializable

/**
 * When decoding, a missing type field becomes "recaptcha".
 */
@Serializable
data class Captcha(
    val data: CaptchaData,
    val type: String = "recaptcha"
)
