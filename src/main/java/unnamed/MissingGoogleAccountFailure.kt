package unnamed

/**
 * The name passed to the base class matches the name shown by toString, not the class name.
 */
class MissingGoogleAccountFailure(
    val code: String,
    val reason: String
) : InfoBase("MissingGoogleAccountError", true, true) {

    /**
     * Returns `true` if this object is equal to the specified [other] object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MissingGoogleAccountFailure) return false

        // Equality and hashing use only code and reason, so the fixed base-class arguments play no
        // part in them.
        if (code != other.code) return false
        if (reason != other.reason) return false

        return true
    }

    /**
     * Returns a hash code value for the object.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + reason.hashCode()
        return result
    }

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String = "MissingGoogleAccountError(code=$code, reason=$reason)"
}
