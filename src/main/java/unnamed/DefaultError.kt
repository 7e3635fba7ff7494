/*
 * An error that carries only a message; two instances are equal when their messages match, and a
 * null message hashes to 0.
 */
package unnamed

class DefaultError(override val message: String?) : ErrorBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultError) return false

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "DefaultError(message=$message)"
    }
}
