package unnamed

import kotlinx.serialization.Serializable

@Serializable
class OurBackendResponse<T>(
    val code: Int,
    val message: String? = null,
    val result: T? = null
) {
    /**
     * Equality covers code, message and result, so two responses match only when all three match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OurBackendResponse<*>) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        var result2 = code
        // A null message or result contributes 0 to the hash, which keeps it consistent with
        // equals.
        result2 = 31 * result2 + (message?.hashCode() ?: 0)
        result2 = 31 * result2 + (result?.hashCode() ?: 0)
        return result2
    }

    override fun toString(): String {
        return "OurBackendResponse(code=$code, message=$message, result=$result)"
    }
}
