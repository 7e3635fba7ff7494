/*
 * Serializable wrapper for one AccessTokenMessage; equality and hash go by data alone.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * The alias name is what toString prints, not the class name.
 */
typealias UserRegisterResBase = UserRegisterResponse

@Serializable
class UserRegisterResponse(
    val data: AccessTokenMessage
) {
    /** The decoding constructor: mask has bit 0 set when data was read, which is required. */
    constructor(mask: Int, data: AccessTokenMessage?) : this(
        ConfigResponseBaseTypes.requireFields(data, mask, 1, UserRegisterResSerializer.descriptor)!!,
    )

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRegisterResponse) return false

        // Compares data with equals, so two responses holding equal messages are equal even when
        // they are distinct objects.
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
