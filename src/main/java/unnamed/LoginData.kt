/*
 * Serializable login payload holding email, password, fpId, hardwareId and an optional currency.
 * The decoding constructor validates the field mask through requireFields before unwrapping the
 * four required strings; currency alone may stay null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class LoginData(
    val email: String,
    val password: String,
    val fpId: String,
    val hardwareId: String,
    val currency: String?
)
{
    /** The decoding constructor: mask has bits 0 to 4 for the fields read, all five required. */
    constructor(mask: Int, email: String?, password: String?, fpId: String?, hardwareId: String?, currency: String?) : this(
        ConfigResponseBaseTypes.requireFields(email, mask, 31, UserRegisterEmailDataSerializer.descriptor)!!,
        password!!, fpId!!, hardwareId!!, currency,
    )

    /**
     * Labels the output Data(...) rather than LoginData, listing all five values.
     */
    override fun toString(): String {
        return "Data(email=" + this.email + ", password=" + this.password + ", fpId=" + this.fpId + ", hardwareId=" + this.hardwareId + ", currency=" + this.currency + ")"
    }
    companion object {}
}
