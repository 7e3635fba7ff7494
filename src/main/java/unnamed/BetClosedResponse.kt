/*
 * Serializable response for a closed bet that adds a required payload to the base success and
 * error fields.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * requestId, success and error fall back to null, true and null when absent, but payload has no
 * default and must be present.
 */
@Serializable
class BetClosedResponse(
    private val requestId: String? = null,
    override val success: Boolean = true,
    override val error: String? = null,
    private val payload: Xw
) : BaseResponse2() {

    /**
     * Returns the overridden success value.
     */
    fun isSuccess(): Boolean {
        return success
    }

    fun getPayload(): Xw {
        return payload
    }

    /**
     * Compares all four fields, including requestId, which has no public getter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetClosedResponse) return false
        if (requestId != other.requestId) return false
        if (success != other.success) return false
        if (error != other.error) return false
        if (payload != other.payload) return false
        return true
    }

    /**
     * Null requestId and error each add 0, so they hash like each other's null state.
     */
    override fun hashCode(): Int {
        var result = requestId?.hashCode() ?: 0
        result = 31 * result + success.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        return "BetClosedResponse(requestId=$requestId, success=$success, error=$error, payload=$payload)"
    }
}
