/*
 * Serializable wrapper around a single UserRegistration; equality, hash and text all come directly
 * from the wrapped value.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class InnerData constructor(val data: UserRegistration) {

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InnerData) {
            return false
        }
        if (data != other.data) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "InnerData(data=" + data + ")"

}
