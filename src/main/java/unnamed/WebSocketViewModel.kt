/*
 * Exposes mapped websocket events as state shared in the model's scope, starting from an empty
 * list.
 */
package unnamed

class WebSocketViewModel(platformWebSocketUseCase: WebSocketConnector2) : ViewModelBase(), CurrentSource {
    override val current: Sample? get() = throw NullPointerException()
    val state: AccountState = CoroutineCalls.toStateFlow(EventMapping(platformWebSocketUseCase.events, 3), scope(), SharingPolicy.standard, emptyList<ChangeRecord>())
}
