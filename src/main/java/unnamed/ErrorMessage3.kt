/*
 * Error value whose equality and hash depend only on message. A null message hashes to 0 and
 * equals any other ErrorMessage3 whose message is null.
 */
package unnamed

class ErrorMessage3(override val message: String?) : ErrorBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorMessage3) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return message?.hashCode() ?: 0
    }

    override fun toString(): String {
        return StringUtils.appendTo(
            StringBuilder("Error(message="), message, ")")
    }

}
