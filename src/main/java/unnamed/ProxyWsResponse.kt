/*
 * Serializable response with a required payload; absent fields default to success true and no
 * error.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ProxyWsResponse(
    val requestId: String? = null,
    override val success: Boolean = true,
    override val error: String? = null,
    val payload: ProxyPayload
) : BaseResponse()
