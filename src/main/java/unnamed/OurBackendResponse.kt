package unnamed

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable

@Serializable
class OurBackendResponse<T>(
    val code: Int,
    val message: String? = null,
    val result: T? = null
) {
    /**
     * The decoding constructor, in the order the serializer passes its values: seen has a bit for
     * each element read (1 code, 2 message, 4 result), and code must be there.
     */
    constructor(seen: Int, code: Int, result: T?, message: String?) : this(
        code.also { if ((seen and 1) == 0) throw MissingFieldException("code", "com.multiplatform.utils.OurBackendResponse") },
        if ((seen and 2) == 0) null else message,
        if ((seen and 4) == 0) null else result,
    )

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
