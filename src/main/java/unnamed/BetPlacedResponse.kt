package unnamed

import kotlinx.serialization.Serializable

/**
 * Response to a bet placement request.
 */
@Serializable
data class BetPlacedResponse(
    val requestId: String? = null,
    override val success: Boolean = true,
    override val error: String? = null,
    val payload: BetPlacedPayload
) : BaseResponse()
