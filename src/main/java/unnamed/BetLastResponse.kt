/*
 * Immutable response that holds a request id, a success flag, error text and a required trading
 * payload. Its accessors expose only the flag, the error and the payload. Equality, hashing and
 * toString cover all four fields, so two responses that differ only in request id are not equal.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class BetLastResponse(
    private val requestId: String? = null,
    override val success: Boolean = true,
    override val error: String? = null,
    private val payload: BetNullableTradingResponsePayload,
) : BaseResponse2() {

    fun errorMessage(): String? = error

    fun isSuccessful(): Boolean = success

    fun responsePayload(): BetNullableTradingResponsePayload = payload

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetLastResponse) return false

        return requestId == other.requestId &&
               success == other.success &&
               error == other.error &&
               payload == other.payload
    }

    /**
     * Combines the fields with the usual multiplier of 31. A null string counts as 0, and the flag
     * contributes 1231 or 1237, the values java.lang.Boolean.hashCode gives, so responses that are
     * equal always hash alike.
     */
    override fun hashCode(): Int {
        var requestIdHash: Int = 0
        if (requestId != null) {
            requestIdHash = requestId.hashCode()
        }
        val successHash = if (success) 1231 else 1237
        var errorHash: Int = 0
        if (error != null) {
            errorHash = error.hashCode()
        }
        return (((((requestIdHash * 31) + successHash) * 31) + errorHash) * 31) + payload.hashCode()
    }

    override fun toString(): String {
        return "BetLastResponse(requestId=" + requestId + ", success=" + success + ", error=" + error + ", payload=" + payload + ")"
    }

    companion object
}
