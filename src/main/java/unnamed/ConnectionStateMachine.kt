/*
 * Handles socket events while the connection is up, as one state of a state machine driven by the
 * socket service passed as `stateContext`. Each teardown event switches the context to another
 * state class, publishes the matching `ConnectionState` to the repository, and cancels the ping
 * and timeout timers. It then tells the reconnect strategy to pause, reconnect or stop. Outgoing
 * messages go out on the live socket and push the next ping back.
 */
package unnamed

import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.socket.JivoWebSocketService

/**
 * Состояние соединения
 */
class ConnectionStateMachine(
    stateContext: JivoWebSocketService,
    val service: JivoWebSocketService,
    val parser: JsonMapper,
    val connectionStateRepository: ConnectionStateRepository,
    val agentRepository: AgentRepository,
) : ConnectionStateBase(stateContext) {

    override fun onError(reason: String) {
        moveTo("error")
    }

    /**
     * Suspends the session instead of ending it: the reconnect strategy is paused, not stopped,
     * and the socket is not closed here.
     */
    override fun onStop() {
        stateContext.changeState(SuspendedState::class.java)
        connectionStateRepository.setState(ConnectionState.Suspended)
        service.cancelPing()
        service.cancelTimeout()

        stateContext.reconnectStrategy().pause()
    }

    /**
     * Passes `retry` through to the reconnect strategy, where `onReconnect` always passes true.
     */
    override fun onDisconnect(retry: Boolean) {
        stateContext.changeState(DisconnectedState::class.java)
        val state = ConnectionState.Disconnected(0L)
        connectionStateRepository.setState(state)
        service.cancelPing()
        service.cancelTimeout()

        stateContext.reconnectStrategy().reconnect(retry)
    }

    override fun onReconnect() {
        stateContext.changeState(DisconnectedState::class.java)
        val state = ConnectionState.Disconnected(0L)

        connectionStateRepository.setState(state)
        service.cancelPing()
        service.cancelTimeout()

        stateContext.reconnectStrategy().reconnect(true)
    }

    /**
     * Serializes the message with the mapper's adapter, then logs and sends the JSON the same way
     * `onRawMessage` sends a ready string.
     */
    override fun onMessage(message: SocketMessage) {
        val json = parser.adapter(SocketMessage::class.java).toJson(message)

        service.socketLogger().logSent(json)
        service.webSocket?.send(json)
        // Each send reschedules the ping task a full interval ahead, so pings are pushed back
        // while messages keep going out.
        service.pingTimer?.let {
            it.handler.removeCallbacks(it.pingTask)
            it.handler.postDelayed(it.pingTask, it.interval)
        }
    }

    override fun onRawMessage(message: String) {
        service.socketLogger().logSent(message)
        service.webSocket?.send(message)
        service.pingTimer?.let {
            it.handler.removeCallbacks(it.pingTask)
            it.handler.postDelayed(it.pingTask, it.interval)
        }
    }

    override fun onConnected() {
        moveTo("setConnected")
    }

    /**
     * Also clears the agent repository, which the other teardown paths here leave untouched.
     */
    override fun onDisconnected(reason: DisconnectReason) {
        stateContext.changeState(DisconnectedState::class.java)
        val state = ConnectionState.Disconnected(0L)
        connectionStateRepository.setState(state)
        agentRepository.clear()

        service.cancelPing()
        service.cancelTimeout()

        // A requested or terminated disconnect closes the socket and stops reconnecting; any other
        // reason is logged and a reconnect is requested with false.
        when (reason) {
            is RequestedDisconnect, TerminatedDisconnect -> {
                // 4000 lies in the WebSocket close-code range that the standard leaves to
                // applications.
                service.webSocket?.close(4000, "Disconnect by sdk")
                stateContext.reconnectStrategy().stop()
            }

            else -> {
                SdkLogger.log("Unhandled disconnected reason $reason in connected state, try reconnect")
                stateContext.reconnectStrategy().reconnect(false)
            }
        }
    }

    override fun onStart() {
        moveTo("start")
    }

    /**
     * Ends the session: unlike `onStop`, the socket is closed, and the reconnect strategy is not
     * called here.
     */
    override fun onClose() {
        stateContext.changeState(StoppedState::class.java)
        connectionStateRepository.setState(ConnectionState.Stopped)
        service.cancelPing()
        service.cancelTimeout()
        service.webSocket?.close(4000, "Disconnect by sdk")
    }
}
