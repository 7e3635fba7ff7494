/*
 * Holds at most one pending client message. getMessageCount reports 1 when a message is present
 * and 0 when it is null.
 */
package unnamed

import com.fensanix.sdk.model.pojo.message.ClientMessage

public data class PendingState2(
    val message: ClientMessage? = null
) {
    public fun getMessageCount(): Int {
        return if (message != null) 1 else 0
    }

    override fun toString(): String {
        return "PendingState(message=$message)"
    }
}
