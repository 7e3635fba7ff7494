/*
 * Immutable holder for client messages being sent, empty by default.
 */
package unnamed

import com.fensanix.sdk.model.pojo.message.ClientMessage

data class SendMessageState(
    val messages: List<ClientMessage> = emptyList(),
)
