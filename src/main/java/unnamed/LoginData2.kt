/*
 * Holds an email, a password and a do-not-remember flag as serializable login data; the flag
 * defaults to false.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class LoginData2(
    val email: String,
    val password: String,
    val doNotRemember: Boolean = false,
) {
    companion object {}

    override fun toString(): String {
        return "Data(email=$email, password=$password, doNotRemember=$doNotRemember)"
    }
}
