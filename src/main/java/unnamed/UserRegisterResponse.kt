package unnamed

import kotlinx.serialization.Serializable

@Serializable
class UserRegisterResponse(
    val data: AccessTokenMessage
) {
    companion object {}

    /**
     * Equality and hash depend only on data, so two responses with equal data are interchangeable
     * as keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRegisterResponse) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "UserRegisterResBase(data=$data)"
    }
}
