/*
 * Serializable set of app, locale, SIM, network, device identifier and rooted or VPN flags sent in
 * a config request, with isKmp defaulting to true.
 */
package unnamed

@SerializableModel
data class ConfigRequestBase(
	private val packageName: String,
	private val appVersion: String,
	private val localeLanguageCode: String,
	private val isVpnActivate: Boolean,
	private val isRooted: Boolean,
	private val simOperatorName: String,
	private val simCountryIso: String,
	private val networkCountryIso: String,
	private val androidId: String,
	private val advertisingId: String,
	private val platformOS: String,
	private val isKmp: Boolean = true,
)
