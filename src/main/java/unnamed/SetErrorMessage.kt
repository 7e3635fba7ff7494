/*
 * A UI event with no state of its own: every instance equals any other, the hash code is a fixed
 * constant, and toString shows the default error text.
 */
package unnamed

public class SetErrorMessage : UiEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetErrorMessage) return false
        return true
    }

    override fun hashCode(): Int = 1931805438

    override fun toString(): String = "SetErrorMessage(message=" + ErrorMessageText.DEFAULT + ")"
}
