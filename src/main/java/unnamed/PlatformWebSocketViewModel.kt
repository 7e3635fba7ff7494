/*
 * Holds a WebSocket connector, the selected-account use case and a nullable last account id.
 */
package unnamed

class PlatformWebSocketViewModel(
    internal val platformWebSocketUseCase: WebSocketConnector2,
    private val selectedAccountUseCase: SelectedAccountUseCase,
) : ViewModelBase() {

    internal var lastAccountId: Long? = null

}
