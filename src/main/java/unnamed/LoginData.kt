package unnamed

import kotlinx.serialization.Serializable

/**
 * currency is the only nullable field; the other four are always required when decoding.
 */
@Serializable
data class LoginData(
    val email: String,
    val password: String,
    val fpId: String,
    val hardwareId: String,
    val currency: String?
)
{
    override fun toString(): String {
        return "Data(email=" + this.email + ", password=" + this.password + ", fpId=" + this.fpId + ", hardwareId=" + this.hardwareId + ", currency=" + this.currency + ")"
    }
    companion object {}
}
