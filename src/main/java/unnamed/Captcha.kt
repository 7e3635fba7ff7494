package unnamed

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

/**
 * When decoding, a missing type field becomes "recaptcha".
 */
@Serializable
data class Captcha(
    val data: CaptchaData,
    val type: String = "recaptcha"
) {
    /** The decoding constructor: seen has bit 1 for data, which must be there, and bit 2 for type. */
    constructor(seen: Int, data: CaptchaData?, type: String?) : this(
        data ?: throw MissingFieldException("data", "com.multiplatform.feature.auth.impl.data.rawmodel.UserLoginOauthReqBase.Captcha"),
        if ((seen and 2) == 0) "recaptcha" else type!!,
    )
}
