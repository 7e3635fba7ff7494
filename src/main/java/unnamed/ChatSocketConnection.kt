/*
 * Sends socket messages and exposes a chat state flow.
 */
package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage

interface ChatSocketConnection {

    fun send(message: SocketMessage)

    fun stateFlow(): ChatStateFlow
}
