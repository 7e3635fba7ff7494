/*
 * Serializable reply to a manual bet cancellation. It carries an optional request id, a success
 * flag that defaults to true, an optional error and a required BetPayload. Equality and hashing
 * both use all four fields.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class BetManualCancelResponse(
    private val requestId: String? = null,
    override val success: Boolean = true,
    override val error: String? = null,
    private val payload: BetPayload,
) : BaseResponse2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BetManualCancelResponse) {
            return false
        }
        if (requestId != other.requestId) {
            return false
        }
        if (success != other.success) {
            return false
        }
        if (error != other.error) {
            return false
        }
        if (payload != other.payload) {
            return false
        }
        return true
    }

    /**
     * Folds the four fields together with the factor 31, a null requestId or error counting as 0,
     * so objects that are equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = requestId?.hashCode() ?: 0
        result = result * 31 + success.hashCode()
        result = result * 31 + (error?.hashCode() ?: 0)
        result = result * 31 + payload.hashCode()
        return result
    }

    override fun toString(): String =
        "BetManualCancelResponse(requestId=$requestId, success=$success, error=$error, payload=$payload)"
}
