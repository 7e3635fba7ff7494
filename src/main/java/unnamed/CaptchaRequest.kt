/*
 * Serializable captcha payload paired with a type string that defaults to recaptcha.
 */
package unnamed

@SerializableModel
data class CaptchaRequest(
	val data: CaptchaData,
	val type: String = "recaptcha",
) {
	override fun toString(): String {
		return "Captcha(data=$data, type=$type)"
	}
}
