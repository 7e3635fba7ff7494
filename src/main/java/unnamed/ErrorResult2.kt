/*
 * Error result identified only by its name, which also serves as its display name.
 */
package unnamed

class ErrorResult2(
    val name: String
) : CommonUtils2() {
    override val displayName: String = name

    /**
     * Equality, hashing and the string form all use only name, so two instances with the same name
     * are interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult2) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "Error(name=$name)"
    }
}
