/*
 * View model for an authentication screen with a registration tab and a login tab. It combines the
 * login store, register store, captcha manager, URL list and auth types into one uiState. UI
 * actions are routed through handle() to the stores, captcha manager, bottom sheet, navigation and
 * analytics. The shared isLoading flag gates which actions run. Several dependencies are cast to
 * concrete Impl classes, so other implementations throw ClassCastException at the cast.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class AuthViewModel2(
    val authLoginStore: AuthLoginStore,
    val authRegisterStore: BaseStore,
    val bottomSheetUseCase: BottomSheetUseCase,
    val eventsUseCase: EventsUseCase,
    val navigation: Navigation,
    val captchaConfigUseCase: CaptchaConfigUseCase,
    navigationToRegistrationValueProvider: NavigationToRegistrationValueProvider,
    snackBarUseCase: AuthProvider,
    urlProvider: UrlProvider,
    authTypeProvider: AuthTypeProvider
) : BaseAuthViewModel(), CaptchaSolvedListener, KoinComponent {
    // The tab requested by navigation wins; otherwise registration is shown first
    val selectedTab = MutableStateFlow(
        when ((navigationToRegistrationValueProvider as FlowValueProvider).flow.value as AuthEntryPoint?) {
            AuthEntryPoint.Registration -> AuthTab.Registration
            AuthEntryPoint.Login -> AuthTab.Login
            null -> null
        } ?: AuthTab.Registration
    )
    private val loginState =
        (authLoginStore as AuthLoginStoreImpl).stateFlow
    val registerState =
        (authRegisterStore as AuthRegisterStoreImpl).stateFlow
    /**
     * Eagerly starts sharing at construction, so isLoading.value is current even with no
     * collector; handle() reads it synchronously on every action.
     */
    val isLoading: StateFlow<Boolean> =
        combine(loginState, registerState) { login, register ->
            login.isLoading || register.isLoading
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Resolved by Koin on first access, with viewModelScope passed as the parameter; init touches
     * it, so it is created during construction.
     */
    val captchaManager: CaptchaManager by inject { parametersOf(viewModelScope) }
    val uiState: StateFlow<AuthUiState>

    init {
        val captchaUiState =
            combine(
                (urlProvider as UrlProviderImpl).urls,
                (captchaManager as CaptchaManagerImpl).state,
                selectedTab
            ) { urls, captcha, tab ->
                captchaConfigUseCase.toUiState(urls, captcha, tab)
            }
        // Follows the isValid flag of whichever store belongs to the selected tab, so switching
        // tabs re-evaluates it at once.
        val isSubmitEnabled =
            combine(selectedTab, loginState, registerState) { tab, login, register ->
                if (tab == AuthTab.Login) login.isValid else register.isValid
            }
        // The seven flows are passed positionally to the AuthUiState constructor, so their order
        // must match its parameters. Until the first subscriber starts the Lazily shared flow,
        // readers see the default below, which shows the Registration tab even if selectedTab says
        // Login.
        val state =
            combine(
                isLoading,
                selectedTab,
                loginState,
                registerState,
                captchaUiState,
                (authTypeProvider as AuthTypeProviderImpl).authTypes,
                isSubmitEnabled,
                ::AuthUiState
            ).stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                AuthUiState(
                    false,
                    AuthTab.Registration,
                    AuthLoginState(
                        InputFieldState("", false, false, false, true),
                        InputFieldState("", false, false, false, true),
                        false,
                        false
                    ),
                    BaseState(
                        InputFieldState("", false, false, false, true),
                        InputFieldState("", false, false, false, true),
                        null,
                        0,
                        false,
                        false,
                        false,
                        PasswordStrength.None
                    ),
                    CaptchaUiState("", false, false),
                    emptyList(),
                    false
                )
            )
        (snackBarUseCase as AuthProviderImpl).register(this)
        uiState = state
    }

    /**
     * The token is handed over in a new coroutine, so this returns before the captcha manager has
     * processed it.
     */
    override suspend fun onCaptchaSolved(token: String) {
        viewModelScope.launch {
            captchaManager.onTokenReceived(token)
        }
    }

    /**
     * Any UiAction that is not an AuthAction throws ClassCastException here.
     */
    override fun onAction(action: UiAction) {
        handle(action as AuthAction)
    }

    override fun stores(): List<Store> = listOf(
        authRegisterStore,
        authLoginStore
    )

    fun handle(action: AuthAction) {
        // While either store is loading, only AllowedWhileLoading actions pass; the rest are
        // dropped silently. Nested handle() calls below pass this check again.
        if (isLoading.value && action !is AllowedWhileLoading) return

        when (action) {
            is RegisterAction -> authRegisterStore.accept(action)
            is LoginAction -> authLoginStore.accept(action)
            is SelectTab -> {
                // The tab changes before the screen event is sent; Registration is tracked with
                // the default ScreenEvent().
                selectedTab.value = action.tab
                when (action.tab) {
                    AuthTab.Registration -> {
                        eventsUseCase.track(ScreenEvent())
                    }
                    AuthTab.Login -> {
                        eventsUseCase.track(ScreenEvent(Screen.Login))
                    }
                }
            }

            // Copies the registration email and password into the login store, setting each value
            // before validating it, then switches tabs through handle() so the Login screen event
            // is tracked.
            LoginWithRegisterCredentials -> {
                BottomSheetActions.hide(bottomSheetUseCase)
                (authLoginStore as AuthLoginStoreImpl).dispatch(
                    SetLoginEmail(registerState.value.email.text)
                )
                (authLoginStore as AuthLoginStoreImpl).dispatch(ValidateLoginEmail)
                (authLoginStore as AuthLoginStoreImpl).dispatch(
                    SetLoginPassword(registerState.value.password.text)
                )
                (authLoginStore as AuthLoginStoreImpl).dispatch(ValidateLoginPassword)
                handle(SelectTab(AuthTab.Login))
            }

            // Submit goes only to the store of the tab that is currently selected.
            Submit -> if (selectedTab.value == AuthTab.Registration) {
                (authRegisterStore as AuthRegisterStoreImpl).dispatch(SubmitRegistration)
            } else {
                (authLoginStore as AuthLoginStoreImpl).dispatch(SubmitLogin)
            }
            CloseBottomSheet -> BottomSheetActions.hide(bottomSheetUseCase)
            NavigateBack -> (navigation as NavigationImpl).navigateBack()
            CloseBottomSheetAndSubmit -> {
                BottomSheetActions.hide(bottomSheetUseCase)
                // Re-enters handle(), so the loading check and tab-based routing of Submit apply.
                handle(Submit)
            }

            is CaptchaOffsetChanged -> {
                (captchaManager as CaptchaManagerImpl).updateOffset(action.offset)
                (captchaManager as CaptchaManagerImpl).submit()
            }
            is ReloadCaptcha -> (captchaManager as CaptchaManagerImpl).let {
                // State is cleared before a new captcha is requested.
                it.reset()
                it.refresh()
            }
            is TrackScreen -> eventsUseCase.track(ScreenEvent(action.screen))
            // The bottom sheet is hidden first; the tab change and its screen event then go
            // through handle().
            SwitchToRegistration -> {
                BottomSheetActions.hide(bottomSheetUseCase)
                handle(SelectTab(AuthTab.Registration))
            }
        }
    }
}
