/*
 * Wraps an optional avatar image so that equality and hashing depend only on that avatar.
 */
package unnamed

@Serializable2
class AvatarData(val avatar: AvatarImage?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarData) return false
        if (avatar != other.avatar) return false
        return true
    }

    override fun hashCode(): Int {
        // A null avatar hashes to 0, matching the null-safe equality check above.
        return avatar?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Data(avatar=$avatar)"
    }
}
