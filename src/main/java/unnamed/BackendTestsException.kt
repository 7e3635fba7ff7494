/*
 * Serializable throwable carrying a status code, a message and an error string.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class BackendTestsException(val statusCode: Int, override val message: String, val error: String) : Throwable()
