/*
 * Holds the state of a platform web view screen and dispatches its actions. Six flows are combined
 * into uiState. onAction handles each PlatformAction directly or in its own coroutine in
 * viewModelScope. init subscribes to chart events, connectivity and login state for the model's
 * lifetime. One WebViewStore, created lazily through Koin with viewModelScope as a parameter, is
 * shared by uiState and the actions.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf

class PlatformWebViewModel(
    getDomainCookiesForWebViewsUseCase: GetDomainCookiesForWebViewsUseCase,
    private val platformCallbacks: PlatformCallbacks,
    private val scriptInjector: ScriptInjector,
    snackBarUseCase: SnackBarController,
    private val bottomSheetUseCase: BottomSheetUseCase,
    private val robotAccountStore: RobotAccountStore,
    showChartEventProvider: ShowChartEventProvider,
    private val eventsUseCase: EventsUseCase,
    urlProvider: UrlProvider,
    private val navigation: Navigation,
    additionalHeadersForWebViewsUseCase: AdditionalHeadersForWebViewsUseCase,
    connectivityProvider: ConnectivityProvider,
    private val loginStateUseCase: LoginStateUseCase,
    internal val shouldReloadWebViewUseCase: ShouldReloadWebViewUseCase,
) : ViewModelBase(), ApiSource {
    /**
     * This is the last URL from UrlChanged. It stays null until the first one arrives, and until
     * then connectivity events are ignored.
     */
    private var currentUrl: String? = null
    /**
     * progress, errorCount and reloadCount are set back to 0 by ResetAction and are not otherwise
     * written in this class.
     */
    val progress = MutableStateFlow(0)
    val errorCount = MutableStateFlow(0)
    val reloadCount = MutableStateFlow(0)
    val isLoading = MutableStateFlow(false)

    /**
     * This must stay declared above uiState. Property initializers run in order, and uiState's
     * initializer calls getWebViewStore(), which reads this delegate. SYNCHRONIZED makes one store
     * per model.
     */
    private val lazyWebViewStore: WebViewStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<WebViewStore>(parameters = { parametersOf(viewModelScope) })
    }

    /**
     * Eagerly starts collecting in viewModelScope at construction, and the initial state holds
     * until the combination first emits. isCollectionRequestSent is true exactly when the store's
     * state is null, and isError is always false.
     */
    val uiState = combine(
        urlProvider.url,
        getDomainCookiesForWebViewsUseCase.cookies(),
        additionalHeadersForWebViewsUseCase.headers(),
        isLoading,
        getWebViewStore().state,
        shouldReloadWebViewUseCase.shouldReloadWebView(),
    ) { url: String?, cookies: List<String>, headers: Map<String, String>, isLoading: Boolean, webViewStore: WebViewStore?, shouldReloadWebView: Boolean ->
        PlatformWebViewState(
            currentUrl = url,
            isCollectionRequestSent = webViewStore == null,
            isLoading = isLoading,
            isError = false,
            cookies = cookies,
            headers = headers,
            shouldReloadWebView = shouldReloadWebView
        )
    }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            PlatformWebViewState(
                currentUrl = null,
                isCollectionRequestSent = true,
                isLoading = false,
                isError = false,
                cookies = emptyList(),
                headers = emptyMap(),
                shouldReloadWebView = false
            )
        )

    init {
        snackBarUseCase.register(this)

        showChartEventProvider.chartEvents
            .onEach { event -> this.handleChartEvent(event) }
            .launchIn(viewModelScope)
        // The filter reads currentUrl on each emission, so handling starts once a URL has been
        // reported.
        connectivityProvider.connectivity()
            .filter { currentUrl != null }
            .onEach { status -> this.handleConnectivity(status) }
            .launchIn(viewModelScope)
        loginStateUseCase.state
            .onEach { state -> handleLoginState(state) }
            .launchIn(viewModelScope)
    }

    // Returns the sheet only when it differs from the one currently shown.
    fun dropUnchanged(sheet: SheetState?): SheetState? {
        // Only sheetIdentifier is compared, so a null sheet, or one with the current identifier,
        // yields null.
        if (sheet != null && bottomSheetUseCase.stateFlow.value.sheetIdentifier != sheet.sheetIdentifier) {
            return sheet
        }
        return null
    }

    override fun onAction(action: PlatformAction) {
        when (action) {
            is LoadPage -> getWebViewStore().load(action.url)
            is UrlChanged -> {
                // Repeating the current URL is a no-op, so the store is not reset and refreshed
                // again.
                if (currentUrl == action.url) {
                    return
                }

                currentUrl = action.url
                // reset runs before refresh on the same store.
                getWebViewStore().apply {
                    reset()
                    refresh()
                }
            }

            is ClickAction -> viewModelScope.launch(block = { handleClick(action = action) })
            // Each of these handlers runs in its own launched coroutine, so onAction returns
            // before the handler finishes.
            CloseAction -> viewModelScope.launch(block = { handleClose() })
            BackAction -> viewModelScope.launch(block = { handleBack() })
            // Clears the store and zeroes the counters at once, then dismisses the bottom sheet
            // only if one is open.
            ResetAction -> {
                getWebViewStore().clear()
                progress.value = 0
                errorCount.value = 0
                reloadCount.value = 0
                Logger.log(
                    message = { "reset" },
                    tag = "PlatformStoreBase",
                    designation = 1
                )

                if (bottomSheetUseCase.stateFlow.value is SheetOpen) {
                    bottomSheetUseCase.dismiss()
                }
            }

            is PlatformLoadingError -> viewModelScope.launch(block = { handleError(action = action) })
            is TrackEvents -> action.payload.kinds.forEach {
                // Each listed kind records one event, so a payload listing both kinds is tracked
                // twice, once per event type.
                when (it) {
                    EventKind.FIRST -> {
                        this.eventsUseCase.track(event = PlatformEvent(
                            name = action.payload.name,
                            properties = action.payload.properties,
                        ))
                    }
                    EventKind.SECOND -> {
                        this.eventsUseCase.track(event = AnalyticsEvent(
                            action.payload.name,
                            action.payload.properties,
                            5,
                        ))
                    }
                }
            }

            RetryAction -> viewModelScope.launch(block = { handleRetry() })
            is OpenAction -> viewModelScope.launch(block = { handleOpen(action = action) })
            ReloadAction -> viewModelScope.launch(block = { handleReload() })
            SettingsAction -> viewModelScope.launch(block = { handleSettings() })
        }
    }

    /**
     * Only robotAccountStore is reported as registered.
     */
    override fun provideRegisteredStores(): List<StoreBase<*, *, *>> {
        return listOf(robotAccountStore)
    }

    fun getWebViewStore(): WebViewStore = lazyWebViewStore

    /**
     * The same Koin instance serves the lazy WebViewStore lookup.
     */
    override fun getKoin(): Koin = currentKoin()
}
