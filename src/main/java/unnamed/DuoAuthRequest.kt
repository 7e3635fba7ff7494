/*
 * Holds an auth type with its code and token.
 */
package unnamed

data class DuoAuthRequest(
    val type: DuoAuthType,
    val code: String,
    val token: String
)
