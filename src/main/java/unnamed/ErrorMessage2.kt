/*
 * Error type whose equality, hash and text depend only on its nullable message.
 */
package unnamed

class ErrorMessage2(override val message: String?) : ErrorBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorMessage2) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // Null hashes to 0, matching equals, which treats two null messages as equal.
        return message?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Error(message=${message})"
    }
}
