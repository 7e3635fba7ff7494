/*
 * Serializable value holding the token, sn, userId, email, hardwareId and currency strings.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfo(
    val token: String,
    val sn: String,
    val userId: String,
    val email: String,
    val hardwareId: String,
    val currency: String
) {
    /**
     * The text starts with "Data" and prints every field, including the token.
     */
    override fun toString(): String {
        return "Data(token=$token, sn=$sn, userId=$userId, email=$email, hardwareId=$hardwareId, currency=$currency)"
    }
}
