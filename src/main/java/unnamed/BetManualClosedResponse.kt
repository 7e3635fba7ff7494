/*
 * Serializable reply for a manually closed bet. Success defaults to true, error defaults to null,
 * and payload is required.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class BetManualClosedResponse(
    val requestId: String? = null,
    override val success: Boolean = true,
    override val error: String? = null,

    val payload: BetPayload
) : BaseResponse()
