package unnamed

class PlatformWebSocketViewModel(
    private val platformWebSocketUseCase: WebSocketConnector2,
    private val selectedAccountUseCase: SelectedAccountUseCase,
) : ViewModelBase() {

    /**
     * Starts null, meaning no account has been seen yet by this view model.
     */
    private var lastAccountId: Long? = null

}
