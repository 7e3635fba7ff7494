/*
 * A text event carrying new text. Equality and the hash code depend only on newText, so events
 * with the same text compare equal.
 */
package unnamed

/**
 * OnPassModify
 */
class OnPassModify(
    val newText: String
): TextEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnPassModify) return false

        if (newText != other.newText) return false

        return true
    }

    override fun hashCode(): Int {
        return newText.hashCode()
    }

    override fun toString(): String {
        return "OnPassModify(newText=$newText)"
    }


}
