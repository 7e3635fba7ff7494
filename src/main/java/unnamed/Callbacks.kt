/*
 * Holds an optional close handler that is always null here, because the property starts as null
 * and no constructor sets it; equality and hash follow that handler, with hash 0 for null.
 */
package unnamed

class Callbacks {

    val onClose: ((cause: Any?) -> Unit)? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Callbacks) return false

        if (onClose != other.onClose) return false

        return true
    }

    override fun hashCode(): Int {
        return onClose?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Callbacks(" +
                "onClose=$onClose" +
                ")"
    }
}
