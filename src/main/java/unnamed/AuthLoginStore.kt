/*
 * Drives a login screen: text inputs and flags live in mutable state flows that are combined into
 * one AuthLoginState for the view, and actions from onAction or handleAction edit those flows or
 * start a login. A login, whether from a Submit action or from a code emitted by
 * duoAuthCodeUseCase, runs attemptLogin, then submitLogin, then processLogin. processLogin may
 * first get a captcha through a bottom sheet before calling loginUseCase.login. Failures are
 * routed by handleError to sheets or callbacks, and while isLoading is true, actions that are not
 * LoadingSafeAction are ignored.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthLoginStore(
    private val callbacks: AnalyticsTracker,
    private val loginUseCase: ConfigStorage,
    private val duoAuthCodeUseCase: AccountRepository2,
    internal val bottomSheetUseCase: BottomSheetUseCase,
    protected val isCaptchaRequiredUseCaseBase: IsCaptchaRequiredUseCaseBase,
    private val isShowUseCase: IsShowUseCase,
    private val captchaConfigUseCase: CaptchaConfigUseCase,
    internal val eventsUseCase: EventsUseCase,
    navigation: Navigation,
    protected val onUserNotFoundUseCase: LoggerUseCase,
    internal val forgotPasswordUseCase: AppSettings
) : StoreBase() {
    /**
     * Carries the captcha result from the coroutine launched in authenticate to its first() call;
     * with no replay buffer, only collectors already subscribed receive an emission.
     */
    val eventFlow: MutableSharedFlow<CaptchaResult> = MutableSharedFlow()
    val username: MutableStateFlow<String> = MutableStateFlow("")
    val usernameHasError: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * True for an empty or whitespace-only username; distinctUntilChanged passes on only changes,
     * so the combined state updates only when validity flips.
     */
    val isUsernameInvalid: Flow<Boolean> = username.map { it.isBlank() }.distinctUntilChanged()
    val password: MutableStateFlow<String> = MutableStateFlow("")
    val passwordHasError: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val passwordHidden: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isPasswordInvalid: Flow<Boolean> = password.map { it.isBlank() }.distinctUntilChanged()
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val state: StateFlow<AuthLoginState>

    init {
        // Serves as the state value until the combined flow produces one; both fields start empty
        // and without errors, and the last flag is true, matching the initial passwordHidden.
        val initialState = AuthLoginState(
            InputFieldState("", false, false, false, true),
            InputFieldState("", false, false, false, true),
            false,
            false
        )
        // An error shows only when the field is blank and an error was requested: a blank username
        // after ShowUsernameError gives showError true, and typing clears usernameHasError, so it
        // turns false again.
        val usernameField = combine(
            username,
            usernameHasError,
            isUsernameInvalid,
            combine(isUsernameInvalid, usernameHasError) { invalid, hasError -> invalid && hasError }
                .distinctUntilChanged()
        ) { text, hasError, invalid, showError ->
            InputFieldState(text, hasError, invalid, showError, true)
        }
        // The flows come in a different order than for the username field, so the lambda takes the
        // third as showError and the fourth as invalid, then builds InputFieldState in the same
        // parameter order as above.
        val passwordField = combine(
            password,
            passwordHasError,
            combine(isPasswordInvalid, passwordHasError) { invalid, hasError -> invalid && hasError }
                .distinctUntilChanged(),
            isPasswordInvalid,
            passwordHidden
        ) { text, hasError, showError, invalid, hidden ->
            InputFieldState(text, hasError, invalid, showError, hidden)
        }
        // The fourth value is true only when both field texts are non-empty; that inner flow
        // starts eagerly, while the outer state starts on its first subscriber and holds
        // initialState until then.
        state = combine(
            usernameField,
            passwordField,
            isLoading,
            combine(usernameField, passwordField) { user, pass -> user.text.isNotEmpty() && pass.text.isNotEmpty() }
                .stateIn(storeScope(), SharingStarted.Eagerly, false),
            ::AuthLoginState
        ).stateIn(storeScope(), SharingStarted.Lazily, initialState)

        isLoading.onEach { callbacks.onLoadingChanged(it) }.launchIn(storeScope())
        // Each code emitted here starts a new login attempt with it as the request; this completes
        // the path where handleError calls requestCode.
        duoAuthCodeUseCase.codes.onEach { attemptLogin(it) }.launchIn(storeScope())
    }

    override fun onAction(action: ViewAction) {
        // The cast throws ClassCastException for any ViewAction that is not an AuthAction.
        handleAction(action as AuthAction)
    }

    /**
     * Returns null when no captcha is required. A failed requirement check is rethrown by
     * getOrThrow. A cancelled captcha throws CaptchaCancelledException, which handleError ignores.
     */
    suspend fun authenticate(): CaptchaResult? {
        if (!isCaptchaRequiredUseCaseBase.invoke(CaptchaAction.LOGIN).getOrThrow()) return null
        // The captcha config is loaded before the captcha sheet is opened.
        captchaConfigUseCase.invoke()
        bottomSheetUseCase.openSuspend(CaptchaSheet())
        storeScope().launch { eventFlow.emit(bottomSheetUseCase.awaitCaptchaResult()) }
        val result = eventFlow.first()
        if (result is CaptchaCancelled) {
            Logger.log(2, "Captcha was cancelled", "AuthLoginStoreBase")
            throw CaptchaCancelledException
        }
        return result
    }

    fun handleAction(action: AuthAction) {
        // While loading, actions that are not LoadingSafeAction are dropped silently.
        if (isLoading.value && action !is LoadingSafeAction) return
        when (action) {
            is AuthAction.PasswordChanged -> {
                passwordHasError.value = false
                // Editing clears the error flag so the error hides as soon as the user types;
                // input is trimmed and capped at 255 characters.
                password.value = action.value.trim().take(255)
            }
            AuthAction.TogglePasswordVisibility -> {
                passwordHidden.update { !it }
            }
            AuthAction.ShowPasswordError -> {
                passwordHasError.value = true
            }
            AuthAction.ForgotPassword -> {
                eventsUseCase.track(ForgotPasswordEvent(username.value, 2))
                // username.value is read inside the coroutine, so the value when it runs is used.
                storeScope().launch { forgotPasswordUseCase.invoke(username.value) }
            }
            is AuthAction.UsernameChanged -> {
                usernameHasError.value = false
                // Trimmed and capped at 63 characters, so a 70-character input keeps its first 63.
                username.value = action.value.trim().take(63)
            }
            AuthAction.ShowUsernameError -> {
                usernameHasError.value = true
            }
            is AuthAction.Submit -> {
                storeScope().launch { attemptLogin(action.request) }
            }
            AuthAction.SignUp -> {
                storeScope().launch { callbacks.onSignUp() }
            }
            AuthAction.Close -> {
                storeScope().launch { callbacks.onClose() }
            }
            AuthAction.Help -> {
                storeScope().launch { callbacks.onHelp() }
            }
        }
    }

    /**
     * Aborted logins and captcha cancellation end silently; other errors are matched in order, and
     * anything unmatched shows ErrorSheet with its message, or toString when the message is null.
     */
    suspend fun handleError(error: Throwable) {
        if (error is LoginAbortedException || error == CaptchaCancelledException) return
        when {
            error is NetworkException -> bottomSheetUseCase.show(NetworkErrorSheet)
            error == DuoAuthDeniedException -> bottomSheetUseCase.show(DuoAuthDeniedSheet)
            // A required code is requested rather than shown as an error; the code later comes
            // through duoAuthCodeUseCase.codes, which restarts the login.
            error == DuoCodeRequiredException -> duoAuthCodeUseCase.requestCode()
            error is AccountBlockedException ->
                bottomSheetUseCase.show(AccountBlockedSheet(isShowUseCase.shown.first()))
            error is TooManyAttemptsException -> bottomSheetUseCase.show(TooManyAttemptsSheet)
            error is UserNotFoundException -> onUserNotFoundUseCase.invoke()
            else -> bottomSheetUseCase.show(ErrorSheet(error.message ?: error.toString()))
        }
    }

    suspend fun attemptLogin(request: DuoAuthRequest) {
        // Blank input raises both error flags and skips the request; only fields that are actually
        // blank show an error, since showError also requires invalid.
        if (isUsernameInvalid.first() || isPasswordInvalid.first()) {
            handleAction(AuthAction.ShowUsernameError)
            handleAction(AuthAction.ShowPasswordError)
            return
        }
        sendEffect(LoginStartedEffect)
        try {
            // The finally resets isLoading even when submitLogin throws, as on cancellation.
            isLoading.value = true
            submitLogin(request)
        } finally {
            isLoading.value = false
        }
    }

    suspend fun submitLogin(request: DuoAuthRequest) {
        // Cancellation is rethrown so it is not handled as a login failure; every other throwable
        // becomes a failure for handleError.
        val result = try {
            processLogin(request)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result
            .onSuccess { callbacks.onLoginSuccess() }
            .onFailure { handleError(it) }
    }

    suspend fun processLogin(request: DuoAuthRequest) {
        // The captcha token is passed only when the result is CaptchaSolved, otherwise null.
        val captcha = authenticate()
        isLoading.value = true
        loginUseCase.login(
            username.first(),
            (captcha as? CaptchaSolved)?.token,
            password.first(),
            request
        ).getOrThrow()
    }
}
