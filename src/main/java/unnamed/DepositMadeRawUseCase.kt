/*
 * Exposes the WebSocket use case's events, mapped and buffered, as a state flow scoped to this
 * view model.
 */
package unnamed

class DepositMadeRawUseCase(platformWebSocketUseCaseBase: PlatformWebSocketUseCase): ViewModelBase() {
    val depositState: DepositStateFlow

    init {
        val events = platformWebSocketUseCaseBase.events
        depositState = StateFlows.stateIn(Flows.toBuffered(EventMapper(events, 4)), viewModelScope)
    }
}
