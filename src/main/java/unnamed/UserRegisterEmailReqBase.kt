/*
 * Models the email sign-up body for kotlinx.serialization, with a main constructor for callers, a
 * mask constructor for decoding, and child serializers in field order, each made on first use. In
 * the decoding form, mask 3 means data and captcha were read, so list falls back to
 * listOf("data"); mask 7 keeps the decoded list.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Another name for CaptchaSerializer.
 */
typealias CaptchaSerializer2 = CaptchaSerializer

/**
 * The email registration request: the form's data, the captcha, and the parts of the answer asked
 * for (only "data" unless set).
 */
@Serializable
data class UserRegisterEmailReqBase(
    val data: LoginData,
    val captcha: Captcha,
    val list: List<String> = listOf("data"),
) {
    /** The decoding constructor: mask has bit 0 for data, 1 for captcha (both required) and 2 for list. */
    @Suppress("UNCHECKED_CAST")
    constructor(mask: Int, data: LoginData?, captcha: Captcha?, list: List<Any?>?) : this(
        ConfigResponseBaseTypes.requireFields(data, mask, 3, UserRegisterEmailSerializer.descriptor)!!,
        captcha!!,
        if ((mask and 4) != 0) list as List<String> else listOf("data"),
    )

    /**
     * Indexes 0 to 2 match data, captcha and list, the same order as the mask bits.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            lazy { UserRegisterEmailDataSerializer as KSerializer<Any?> },
            lazy { CaptchaSerializer as KSerializer<Any?> },
            lazy { ListSerializer(String.serializer()) as KSerializer<Any?> },
        )
    }
}
