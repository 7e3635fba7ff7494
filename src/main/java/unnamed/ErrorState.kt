/*
 * An error value compared only by message. Two instances with equal or both-null messages are
 * equal.
 */
package unnamed

internal class ErrorState(override val message: String?) : ErrorBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        // A null message hashes to 0, which matches equals treating two null messages as equal.
        return message?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Error(message=$message)"
    }
}
