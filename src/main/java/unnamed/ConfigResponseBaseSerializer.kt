/*
 * Converts AppConfig to and from a 40-element structure through the kotlinx.serialization encoder
 * and decoder interfaces. The descriptor fixes each element's name, index and optional flag.
 * serialize hands the whole write to AppConfig.write$Self between beginStructure and endStructure.
 * deserialize reads elements in whatever order the decoder reports them, keeps each in a local
 * variable, records its presence in two bit masks, and then passes both masks and all 40 values to
 * one AppConfig constructor call. The descriptor indices, the when branches, the bit positions and
 * the childSerializers array share one numbering, so adding, removing or reordering an element
 * means changing all of them together.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * These opt-ins are needed because GeneratedSerializer and PluginGeneratedSerialDescriptor belong
 * to library API marked internal or experimental.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object ConfigResponseBaseSerializer : GeneratedSerializer<AppConfig> {
    /**
     * The descriptor is built once when the object is initialized. The run block returns it only
     * after all addElement calls, so the element count given to the constructor and the number of
     * addElement calls must agree.
     */
    override val descriptor: SerialDescriptor = run {
        // The serial name is the string given here, not the Kotlin name AppConfig. The last
        // argument, 40, is the element count, and passing this ties the descriptor to this
        // serializer.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.multiplatform.feature.auth.base.data.rawmodel.ConfigResponseBase", this, 40) 
        // Each addElement call takes the next index in order, starting at 0. The boolean marks the
        // element optional, meaning decoding may finish without it; is_show gets index 0 and, when
        // read, sets bit 0x1 of the first mask.
        serialDescriptor.addElement("is_show", true)
        serialDescriptor.addElement("chat_is_show", true)
        serialDescriptor.addElement("is_show_stub", true)
        // last_stub_version is index 3 and is not optional, unlike the three flags before it.
        serialDescriptor.addElement("last_stub_version", false)
        serialDescriptor.addElement("is_vpn", true)
        serialDescriptor.addElement("a_id", false)
        serialDescriptor.addElement("country", false)
        serialDescriptor.addElement("domain", false)
        serialDescriptor.addElement("default_domain", true)
        serialDescriptor.addElement("platform_config_domain", true)
        serialDescriptor.addElement("mobile_request_domain", true)
        // max_earn_demo and init_bet, indices 11 and 12, are the only Int elements; every other
        // element is a Boolean, a String, a list or a map.
        serialDescriptor.addElement("max_earn_demo", false)
        serialDescriptor.addElement("init_bet", false)
        serialDescriptor.addElement("last_app_version", false)
        serialDescriptor.addElement("minimal_app_version", false)
        serialDescriptor.addElement("platform_package_name", false)
        // servers_list, currencies, strategies, double_strategies, recommended_deposit and
        // filter_asset_id (indices 16, 17, 22, 23, 24 and 27) are the only elements whose
        // serializers come from AppConfig's child serializer table rather than built-in ones.
        serialDescriptor.addElement("servers_list", false)
        serialDescriptor.addElement("currencies", false)
        serialDescriptor.addElement("deposit_url", false)
        serialDescriptor.addElement("deposit_url_lite", true)
        serialDescriptor.addElement("withdraw_url", false)
        serialDescriptor.addElement("landing_registration_link", true)
        serialDescriptor.addElement("strategies", false)
        serialDescriptor.addElement("double_strategies", true)
        serialDescriptor.addElement("recommended_deposit", false)
        serialDescriptor.addElement("crypto_enable", true)
        serialDescriptor.addElement("crypto_enable_huawei", true)
        serialDescriptor.addElement("filter_asset_id", true)
        serialDescriptor.addElement("support_email", false)
        serialDescriptor.addElement("chart_url", true)
        serialDescriptor.addElement("platform_terms_conditions_url", true)
        serialDescriptor.addElement("platform_privacy_policy_url", true)
        serialDescriptor.addElement("robot_terms_conditions_url", true)
        serialDescriptor.addElement("robot_privacy_policy_url", true)
        serialDescriptor.addElement("captcha_url", true)
        // platform_url is index 35, which lands in the second mask as 1 shl (35 - 32) = 0x8.
        serialDescriptor.addElement("platform_url", true)
        serialDescriptor.addElement("our_deposit_url", true)
        serialDescriptor.addElement("amplitude_enable", true)
        serialDescriptor.addElement("telegram_chat_url", true)
        // active_robot_view_url is the last element, index 39, and maps to bit 0x80 of the second
        // mask.
        serialDescriptor.addElement("active_robot_view_url", true)
        // The descriptor is returned only now, so nothing can observe it with fewer than 40
        // elements.
        serialDescriptor
    }
    /**
     * AppConfig has no type parameters, so there are no argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, `value`: AppConfig) {
        // The descriptor is read once into a local, so the same instance goes to beginStructure,
        // write$Self and endStructure.
        val serialDesc = descriptor  
        val output = encoder.beginStructure(serialDesc)
        // write$Self writes the elements. It receives the composite encoder returned by
        // beginStructure, not the outer encoder.
        AppConfig.`write$Self`(value, output, serialDesc)
        // This closes the structure opened above. It runs only if write$Self returns normally.
        output.endStructure(serialDesc)
    }

    /**
     * The suppression covers the unchecked casts of AppConfig's child serializers to concrete list
     * and map serializer types in the branches below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AppConfig {
        val serialDesc = descriptor
                // AppConfig.childSerializers() is indexed like the descriptor, and each entry is
                // read through .value. Only the collection and map elements use it here.
                val serializers = AppConfig.childSerializers()
        // Every element read below goes through this composite decoder, using serialDesc and an
        // index from 0 to 39.
        val input = decoder.beginStructure(serialDesc)
        // Bit masks of the elements present in the input (elements 0-31 and 32-39)
        var bitField0 = 0
        // For example, element 5 sets 0x20 = 1 shl 5 in bitField0, and element 35 sets 0x8 = 1 shl
        // (35 - 32) in bitField1.
        var bitField1 = 0
        // Each element starts as null, or as 0 for the two Int elements. An element absent from
        // the input therefore reaches the constructor with that value and a cleared bit.
        var isShow: Boolean? = null
        var chatIsShow: Boolean? = null
        var isShowStub: Boolean? = null
        var lastStubVersion: String? = null
        var isVpn: Boolean? = null
        var aId: String? = null
        var country: String? = null
        var domain: String? = null
        var defaultDomain: String? = null
        var platformConfigDomain: String? = null
        var mobileRequestDomain: String? = null
        // These two are primitive Ints, so an absent max_earn_demo or init_bet is 0, not null.
        var maxEarnDemo = 0
        var initBet = 0
        var lastAppVersion: String? = null
        var minimalAppVersion: String? = null
        var platformPackageName: String? = null
        var serversList: List<RawMessageResponseModel>? = null
        var currencies: List<RawMessageResponseModel>? = null
        var depositUrl: String? = null
        var depositUrlLite: String? = null
        var withdrawUrl: String? = null
        var landingRegistrationLink: String? = null
        var strategies: Map<String, String>? = null
        var doubleStrategies: Map<String, Int>? = null
        var recommendedDeposit: Map<String, List<Int>>? = null
        var cryptoEnable: Boolean? = null
        var cryptoEnableHuawei: Boolean? = null
        var filterAssetId: List<RawMessageResponseModel>? = null
        var supportEmail: String? = null
        var chartUrl: String? = null
        var platformTermsConditionsUrl: String? = null
        var platformPrivacyPolicyUrl: String? = null
        var robotTermsConditionsUrl: String? = null
        var robotPrivacyPolicyUrl: String? = null
        var captchaUrl: String? = null
        var platformUrl: String? = null
        var ourDepositUrl: String? = null
        var amplitudeEnable: Boolean? = null
        var telegramChatUrl: String? = null
        var activeRobotViewUrl: String? = null
        // The loop runs until the decoder reports the end. The decoder chooses the order, so
        // elements may arrive in any order, and a repeated scalar element overwrites the earlier
        // value while its bit stays set.
        while(true) {
            // decodeElementIndex returns the next element's index, or -1 when the structure ends.
            // Any other value outside 0..39 ends decoding with an UnknownFieldException carrying
            // that index.
            val index = input.decodeElementIndex(serialDesc)
            when (index) {
                0 -> {
                    // Nullable elements use decodeNullableSerializableElement, so an explicit null
                    // is accepted. The variable's current value is passed as the previous value.
                    isShow = input.decodeNullableSerializableElement(serialDesc, 0, Boolean.serializer(), isShow)
                    bitField0 = bitField0 or 0x1
                }

                1 -> {
                    chatIsShow = input.decodeNullableSerializableElement(serialDesc, 1, Boolean.serializer(), chatIsShow)
                    bitField0 = bitField0 or 0x2
                }

                2 -> {
                    isShowStub = input.decodeNullableSerializableElement(serialDesc, 2, Boolean.serializer(), isShowStub)
                    bitField0 = bitField0 or 0x4
                }

                3 -> {
                    // Elements typed as non-null String are read with decodeStringElement, which
                    // returns a String directly and takes no previous value.
                    lastStubVersion = input.decodeStringElement(serialDesc, 3)
                    bitField0 = bitField0 or 0x8
                }

                4 -> {
                    isVpn = input.decodeNullableSerializableElement(serialDesc, 4, Boolean.serializer(), isVpn)
                    bitField0 = bitField0 or 0x10
                }

                5 -> {
                    aId = input.decodeStringElement(serialDesc, 5)
                    bitField0 = bitField0 or 0x20
                }

                6 -> {
                    country = input.decodeStringElement(serialDesc, 6)
                    bitField0 = bitField0 or 0x40
                }

                7 -> {
                    domain = input.decodeStringElement(serialDesc, 7)
                    bitField0 = bitField0 or 0x80
                }

                8 -> {
                    defaultDomain = input.decodeStringElement(serialDesc, 8)
                    bitField0 = bitField0 or 0x100
                }

                9 -> {
                    platformConfigDomain = input.decodeStringElement(serialDesc, 9)
                    bitField0 = bitField0 or 0x200
                }

                10 -> {
                    mobileRequestDomain = input.decodeStringElement(serialDesc, 10)
                    bitField0 = bitField0 or 0x400
                }

                11 -> {
                    // decodeIntElement returns a primitive Int, so the 0 default is replaced only
                    // when the element is present.
                    maxEarnDemo = input.decodeIntElement(serialDesc, 11)
                    bitField0 = bitField0 or 0x800
                }

                12 -> {
                    initBet = input.decodeIntElement(serialDesc, 12)
                    bitField0 = bitField0 or 0x1000
                }

                13 -> {
                    lastAppVersion = input.decodeStringElement(serialDesc, 13)
                    bitField0 = bitField0 or 0x2000
                }

                14 -> {
                    minimalAppVersion = input.decodeStringElement(serialDesc, 14)
                    bitField0 = bitField0 or 0x4000
                }

                15 -> {
                    platformPackageName = input.decodeStringElement(serialDesc, 15)
                    bitField0 = bitField0 or 0x8000
                }

                16 -> {
                    // The list serializer is the lazily held AppConfig child serializer at the
                    // same index, 16. The current list is passed as the previous value.
                    serversList = input.decodeSerializableElement(serialDesc, 16, serializers[16].value as KSerializer<List<RawMessageResponseModel>>, serversList)
                    bitField0 = bitField0 or 0x10000
                }

                17 -> {
                    currencies = input.decodeSerializableElement(serialDesc, 17, serializers[17].value as KSerializer<List<RawMessageResponseModel>>, currencies)
                    bitField0 = bitField0 or 0x20000
                }

                18 -> {
                    depositUrl = input.decodeStringElement(serialDesc, 18)
                    bitField0 = bitField0 or 0x40000
                }

                19 -> {
                    depositUrlLite = input.decodeNullableSerializableElement(serialDesc, 19, String.serializer(), depositUrlLite)
                    bitField0 = bitField0 or 0x80000
                }

                20 -> {
                    withdrawUrl = input.decodeStringElement(serialDesc, 20)
                    bitField0 = bitField0 or 0x100000
                }

                21 -> {
                    landingRegistrationLink = input.decodeStringElement(serialDesc, 21)
                    bitField0 = bitField0 or 0x200000
                }

                22 -> {
                    // Map elements follow the same pattern: the serializer comes from AppConfig's
                    // table at the matching index, and the value type is fixed by the cast.
                    strategies = input.decodeSerializableElement(serialDesc, 22, serializers[22].value as KSerializer<Map<String, String>>, strategies)
                    bitField0 = bitField0 or 0x400000
                }

                23 -> {
                    doubleStrategies = input.decodeSerializableElement(serialDesc, 23, serializers[23].value as KSerializer<Map<String, Int>>, doubleStrategies)
                    bitField0 = bitField0 or 0x800000
                }

                24 -> {
                    recommendedDeposit = input.decodeSerializableElement(serialDesc, 24, serializers[24].value as KSerializer<Map<String, List<Int>>>, recommendedDeposit)
                    bitField0 = bitField0 or 0x1000000
                }

                25 -> {
                    cryptoEnable = input.decodeNullableSerializableElement(serialDesc, 25, Boolean.serializer(), cryptoEnable)
                    bitField0 = bitField0 or 0x2000000
                }

                26 -> {
                    cryptoEnableHuawei = input.decodeNullableSerializableElement(serialDesc, 26, Boolean.serializer(), cryptoEnableHuawei)
                    bitField0 = bitField0 or 0x4000000
                }

                27 -> {
                    filterAssetId = input.decodeSerializableElement(serialDesc, 27, serializers[27].value as KSerializer<List<RawMessageResponseModel>>, filterAssetId)
                    bitField0 = bitField0 or 0x8000000
                }

                28 -> {
                    supportEmail = input.decodeStringElement(serialDesc, 28)
                    bitField0 = bitField0 or 0x10000000
                }

                29 -> {
                    chartUrl = input.decodeStringElement(serialDesc, 29)
                    bitField0 = bitField0 or 0x20000000
                }

                30 -> {
                    platformTermsConditionsUrl = input.decodeNullableSerializableElement(serialDesc, 30, String.serializer(), platformTermsConditionsUrl)
                    bitField0 = bitField0 or 0x40000000
                }

                31 -> {
                    platformPrivacyPolicyUrl = input.decodeNullableSerializableElement(serialDesc, 31, String.serializer(), platformPrivacyPolicyUrl)
                    // Bit 31 is the sign bit, so the mask for element 31 is Int.MIN_VALUE
                    // (0x80000000) rather than a positive literal. A first mask with all 32
                    // elements present equals -1.
                    bitField0 = bitField0 or Int.MIN_VALUE
                }

                32 -> {
                    robotTermsConditionsUrl = input.decodeNullableSerializableElement(serialDesc, 32, String.serializer(), robotTermsConditionsUrl)
                    // From element 32 on, bits go into bitField1, starting again at 0x1, so
                    // element n uses bit n - 32.
                    bitField1 = bitField1 or 0x1
                }

                33 -> {
                    robotPrivacyPolicyUrl = input.decodeNullableSerializableElement(serialDesc, 33, String.serializer(), robotPrivacyPolicyUrl)
                    bitField1 = bitField1 or 0x2
                }

                34 -> {
                    captchaUrl = input.decodeStringElement(serialDesc, 34)
                    bitField1 = bitField1 or 0x4
                }

                35 -> {
                    platformUrl = input.decodeNullableSerializableElement(serialDesc, 35, String.serializer(), platformUrl)
                    bitField1 = bitField1 or 0x8
                }

                36 -> {
                    ourDepositUrl = input.decodeNullableSerializableElement(serialDesc, 36, String.serializer(), ourDepositUrl)
                    bitField1 = bitField1 or 0x10
                }

                37 -> {
                    amplitudeEnable = input.decodeNullableSerializableElement(serialDesc, 37, Boolean.serializer(), amplitudeEnable)
                    bitField1 = bitField1 or 0x20
                }

                38 -> {
                    telegramChatUrl = input.decodeNullableSerializableElement(serialDesc, 38, String.serializer(), telegramChatUrl)
                    bitField1 = bitField1 or 0x40
                }

                39 -> {
                    activeRobotViewUrl = input.decodeNullableSerializableElement(serialDesc, 39, String.serializer(), activeRobotViewUrl)
                    // Element 39 sets 0x80, the highest bit used in bitField1; a second mask with
                    // all eight elements present is 0xFF.
                    bitField1 = bitField1 or 0x80
                }

                -1 -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the loop ends on -1. An exception thrown inside the loop
        // skips it.
        input.endStructure(serialDesc)
        // The two masks go first, then the 40 values in descriptor order. A value whose bit is
        // clear is still passed, as null or 0.
        return AppConfig(bitField0, bitField1, isShow, chatIsShow, isShowStub, lastStubVersion, isVpn, aId, country, domain, defaultDomain, platformConfigDomain, mobileRequestDomain, maxEarnDemo, initBet, lastAppVersion, minimalAppVersion, platformPackageName, serversList, currencies, depositUrl, depositUrlLite, withdrawUrl, landingRegistrationLink, strategies, doubleStrategies, recommendedDeposit, cryptoEnable, cryptoEnableHuawei, filterAssetId, supportEmail, chartUrl, platformTermsConditionsUrl, platformPrivacyPolicyUrl, robotTermsConditionsUrl, robotPrivacyPolicyUrl, captchaUrl, platformUrl, ourDepositUrl, amplitudeEnable, telegramChatUrl, activeRobotViewUrl)    }
    /**
     * Lists one serializer per element, in index order. The entries wrapped with nullable are
     * exactly the elements decoded with decodeNullableSerializableElement, and entries 16, 17, 22,
     * 23, 24 and 27 are taken from AppConfig's own table.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
          // The lazily held entries are read through .value, so entries at other indices of this
          // table are never touched.
          val serializers = AppConfig.childSerializers()
              // Array position is the element index, so this list must stay aligned with the
              // descriptor's addElement order and with the when branches in deserialize.
              return arrayOf(
              Boolean.serializer().nullable,
              Boolean.serializer().nullable,
              Boolean.serializer().nullable,
              String.serializer(),
              Boolean.serializer().nullable,
              String.serializer(),
              String.serializer(),
              String.serializer(),
              String.serializer(),
              String.serializer(),
              String.serializer(),
              Int.serializer(),
              Int.serializer(),
              String.serializer(),
              String.serializer(),
              String.serializer(),
              serializers[16].value,
              serializers[17].value,
              String.serializer(),
              String.serializer().nullable,
              String.serializer(),
              String.serializer(),
              serializers[22].value,
              serializers[23].value,
              serializers[24].value,
              Boolean.serializer().nullable,
              Boolean.serializer().nullable,
              serializers[27].value,
              String.serializer(),
              String.serializer(),
              String.serializer().nullable,
              String.serializer().nullable,
              String.serializer().nullable,
              String.serializer().nullable,
              String.serializer(),
              String.serializer().nullable,
              String.serializer().nullable,
              Boolean.serializer().nullable,
              String.serializer().nullable,
              String.serializer().nullable,
              )
    }

}
