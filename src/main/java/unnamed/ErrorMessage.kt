/*
 * Error value that carries an optional message and compares, hashes and prints by that message
 * alone.
 */
package unnamed

class ErrorMessage(override val message: String?) : ErrorBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorMessage) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val message = this.message
        // A null message hashes to 0, so two message-less errors are equal and share a hash.
        return message?.hashCode() ?: 0
    }

    override fun toString(): String {
        return StringUtils.appendTail(StringBuilder("Error(message="), message, ")")
    }
}
