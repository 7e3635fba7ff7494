/*
 * An immutable record of a user id, an email and a method string.
 */
package unnamed

data class RegistrationUserInfo(val userId: Long, val email: String, val method: String)
