/*
 * Holds application settings decoded by kotlinx.serialization into one read-only class. Properties
 * with a default may be missing from the input. Properties without one must be present, or
 * decoding throws.
 */
package unnamed

import kotlin.collections.emptyMap
import kotlinx.serialization.Serializable

/**
 * The nullable Boolean flags default to null, so a missing key can be told apart from false.
 * Server and Currency must also be serializable for the lists to decode. strategies is keyed twice
 * by String down to Int values. filterAssetId may contain null entries.
 */
@Serializable
class AppConfig(
    val isShow: Boolean? = null,
    val chatIsShow: Boolean? = null,
    val isShowStub: Boolean? = null,
    val lastStubVersion: String,
    val isVpn: Boolean? = null,
    val affiliateId: String,
    val country: String,
    val domain: String,
    val defaultDomain: String = "",
    val platformConfigDomain: String = "",
    val mobileDomain: String = "",
    val maxEarnDemo: Int,
    val initBet: Int,
    val lastAppVersion: String,
    val minAppVersion: String,
    val platformPackageName: String,
    val serversList: List<Server>,
    val currencies: List<Currency>,
    val depositUrl: String,
    val depositUrlLite: String? = null,
    val withdrawUrl: String,
    val loginUrl: String = "",
    val strategies: Map<String, Map<String, Int>>,
    val doubleStrategies: Map<String, Map<String, Int>> = emptyMap(),
    val recommendedDeposit: Map<String, Int>,
    val cryptoEnable: Boolean? = null,
    val cryptoEnableHuawei: Boolean? = null,
    val filterAssetId: List<Int?> = listOf(),
    val supportEmail: String,
    val chartUrl: String = "",
    val platformTermsAndConditionsUrl: String? = null,
    val platformPrivacyPolicyUrl: String? = null,
    val robotTermsAndConditionsUrl: String? = null,
    val robotPrivacyPolicyUrl: String? = null,
    val captchaUrl: String = "",
    val platformUrl: String? = null,
    val ourDepositUrl: String? = null,
    val isAmplitudeEnable: Boolean? = null,
    val telegramChatUrl: String? = null,
    val activeRobotViewUrl: String? = null,
)
