/*
 * Holds the state of a registration screen and runs registration from it. UI actions go through
 * dispatch, which writes the login, password, consent and index state flows, and derived flows
 * combine these into the validity flags that feed the published state. A register click first
 * validates the fields. register then may show a captcha sheet and wait for its result, calls the
 * registration use case and refreshes user data. It then hands off to success handling, or on
 * failure to handleError, which picks a bottom sheet by exception type. Social sign-in results
 * arrive on socialAuthEventChain and reuse the same register and error paths.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterStore(
    private val registerUseCase: RegisterUseCase,
    private val platformUserDataUseCase: PlatformUserDataUseCase,
    internal val callbacks: EventsDispatcher,
    internal val urlProvider: UrlProvider,
    private val bottomSheetUseCase: BottomSheetUseCase,
    private val robotUserRawUseCaseBase: UserRegistrationViewModel,
    currenciesForRegUseCase: ProfitCalculator,
    private val navigation: Navigation,
    internal val eventsUseCase: EventsUseCase,
    private val isCaptchaRequiredUseCaseBase: IsCaptchaRequiredUseCaseBase,
    private val isShowUseCase: AccountRepository,
    private val captchaConfigUseCase: CaptchaConfigUseCase,
    private val validatePassUseCase: ValidatePassUseCase,
    private val robotHandleLogoutUseCase: RobotHandleLogoutUseCase,
    private val dealsHandleLogoutUseCase: DealsHandleLogoutUseCase,
    internal val captchaTokenParameterHolder: CaptchaTokenParameterHolder,
    private val socialAuthEventChain: SocialAuthEventChain,
    processingSocialAuthParameterHolderImpl: ProcessingSocialAuthParameterHolder,
) : BaseStore() {

    init {
        // A social sign-in success puts the event id into the login, marks consent and runs
        // register with isEmailConfirmed as the one-click flag, so it takes the same captcha,
        // refresh and success path as a form submit; a failure goes straight to handleError.
        socialAuthEventChain.events.onEach { trackingConfigId ->
            when (trackingConfigId) {
                is RegistrationSuccess -> {
                    loginInput.value = trackingConfigId.id
                    consentChecked.value = true
                    register(trackingConfigId.isEmailConfirmed)
                }

                is RegistrationFailed -> {
                    handleError(trackingConfigId.throwable, trackingConfigId.isEmailConfirmed)
                }
            }
        }.launchIn(scope)
    }

    // Receives the captcha result after the captcha sheet has been shown
    private val events = MutableSharedFlow<CaptchaResult>()

    /**
     * Set by ConsentChanged and by a social sign-in success; formValid is false while this is
     * false.
     */
    private val consentChecked = MutableStateFlow(false)
    /**
     * True for the whole register run; while it is true, dispatch drops every action that is not a
     * ProcessingAllowedAction.
     */
    private val isProcessing = MutableStateFlow(RegisterUiState.initial().isProcessing)
    private val loginInput = MutableStateFlow("")
    private val emailValid = MutableStateFlow(false)
    private val isLoginBlank = loginInput.map { it.isBlank() }.distinctUntilChanged()

    /**
     * Each part of the combined value is recomputed on every emission; the result is true only for
     * a non-empty login with emailValid set and isLoginBlank false.
     */
    private val loginFormValid = combine(
        loginInput,
        emailValid,
        combine(isLoginBlank, emailValid) { loginBlank, emailOk -> !loginBlank || emailOk }
            .distinctUntilChanged(),
        isLoginBlank
    ) { a, b, c, d -> a.isNotEmpty() && b && c && !d }

    private val passwordInput = MutableStateFlow("")
    private val passwordVisible = MutableStateFlow(false)
    private val passwordValidated = MutableStateFlow(true)
    /**
     * True when validatePassUseCase rejects the current password; distinctUntilChanged means it
     * emits only when that verdict changes.
     */
    private val isPasswordInvalid = passwordInput.map { !validatePassUseCase.isValid(it) }.distinctUntilChanged()

    /**
     * The inner combine is true when the password passes or passwordVisible is set, and the result
     * needs that value, isPasswordInvalid and passwordValidated all true.
     */
    private val passwordFormValid = combine(
        passwordInput,
        passwordVisible,
        combine(isPasswordInvalid, passwordVisible) { invalidPass, visible -> !invalidPass || visible }
            .distinctUntilChanged(),
        isPasswordInvalid,
        passwordValidated
    ) { _, _, c, d, v -> c && d && v }
    private val formValid = combine(
        loginFormValid, passwordFormValid, consentChecked
    ) { loginValid, passwordValid, consent -> loginValid && passwordValid && consent }

    /**
     * Eager sharing starts collecting formValid at construction, with false until the first
     * combined value arrives.
     */
    private val uiState = formValid.stateIn(scope, SharingStarted.Eagerly, false)
    /**
     * Index into the list held by errorMessages, set by IndexSelected and reset to 0 whenever the
     * source emits or fails.
     */
    private val captchaStatus = MutableStateFlow(0)
    /**
     * catch only handles upstream failures; after it the flow completes and stateIn keeps the last
     * value, or null if nothing was emitted.
     */
    private val errorMessages = currenciesForRegUseCase.currencies()
        .onEach { captchaStatus.value = 0 }
        .filterNotNull()
        .catch { captchaStatus.value = 0 }
        .stateIn(scope, SharingStarted.Eagerly, null)
    /**
     * Turns a null list into an empty one, for example before the first emission.
     */
    private val errorMessageList = errorMessages.map { it.orEmpty() }.stateIn(scope, SharingStarted.Eagerly, null)

    private val isLoading = MutableStateFlow(false)

    /**
     * Lazy sharing starts on the first collector and holds RegisterUiState.initial() until then.
     */
    val state = combineStates(
        loginFormValid,
        passwordFormValid,
        errorMessageList,
        captchaStatus,
        isProcessing,
        uiState,
        consentChecked,
        processingSocialAuthParameterHolderImpl.processing,
        ::RegisterUiState
    ).stateIn(scope, SharingStarted.Lazily, RegisterUiState.initial())

    /**
     * The cast throws ClassCastException for any ViewAction that is not a TextEvent.
     */
    override fun handleEvent(e: ViewAction) {
        dispatch(e as TextEvent)
    }

    // Shows the field errors instead of registering while a field is invalid
    private suspend fun validateAndRegister(isOneClick: Boolean) {
        // Both error actions are dispatched whichever field failed, so a blank login also marks
        // the password field.
        if (isLoginBlank.first()) {
            dispatch(ShowEmailError)
            dispatch(ShowPasswordError)
            return
        }
        if (isPasswordInvalid.first()) {
            dispatch(ShowEmailError)
            dispatch(ShowPasswordError)
            return
        }
        // SubmitEffect is sent only after both checks pass, before the captcha and network steps.
        sendEffect(SubmitEffect)
        register(isOneClick)
    }

    fun dispatch(action: TextEvent) {
        if (isProcessing.value && action !is ProcessingAllowedAction) return
        when (action) {
            is OnPassModify -> {
                passwordVisible.value = false
                // The text is trimmed, then cut to 255 characters; any edit clears the flag that
                // ShowPasswordError sets.
                passwordInput.value = action.text.trim().take(255)
            }

            TogglePasswordVisibility -> {
                passwordValidated.update { !it }
            }

            ShowPasswordError -> {
                passwordVisible.value = true
            }

            RegisterClick -> {
                eventsUseCase.track(RegisterClickedEvent(emailInputValue()))
                isLoading.value = true
                scope.launch {
                    validateAndRegister(false)
                }
            }

            is OnEmailModify -> {
                emailValid.value = false
                loginInput.value = action.newText.trim().take(63)
            }

            ShowEmailError -> {
                emailValid.value = true
            }

            is StartRegistration -> {
                // Skips validation and SubmitEffect and registers directly.
                scope.launch {
                    register(false)
                }
            }

            FacebookClick -> {
                scope.launch {
                    navigation.navigate(GoFacebook)
                }
            }

            GoogleClick -> {
                scope.launch {
                    navigation.navigate(GoGoogle)
                }
            }

            AppleClick -> {
                scope.launch {
                    navigation.navigate(GoApple)
                }
            }

            MetaMaskClick -> {
                scope.launch {
                    navigation.navigate(GoMetaMask)
                }
            }

            TelegramClick -> {
                scope.launch {
                    navigation.navigate(GoTelegram)
                }
            }

            TwitterClick -> {
                scope.launch {
                    navigation.navigate(GoTwitter)
                }
            }

            is IndexSelected -> {
                captchaStatus.value = action.index
            }

            BackClick -> {
                // Runs at once on the calling thread, unlike the social navigations, which are
                // launched in scope.
                navigation.back()
            }

            OneClickRegisterClick -> {
                eventsUseCase.track(RegisterClickedEvent(emailInputValue()))
                isLoading.value = true
                scope.launch {
                    validateAndRegister(true)
                }
            }

            is StartOneClickRegistration -> {
                scope.launch {
                    register(true)
                }
            }

            is ConsentChanged -> isOneClick(action.checked)
        }
    }

    private fun emailInputValue() = loginInput.value
    private fun isOneClick(b: Boolean) {
        consentChecked.value = b
    }

    private suspend fun proceedRegistration(): CaptchaResult? {
        // getOrThrow turns a failed requirement check into an exception that register's catch
        // passes to handleError. When no captcha is needed, the method returns null, and register
        // then goes on without a token.
        if (isCaptchaRequiredUseCaseBase(CaptchaPlace.REGISTRATION).getOrThrow()) {
            captchaConfigUseCase.script(CaptchaScript)
            bottomSheetUseCase.transition(SheetCommand.OpenSuspend, CaptchaBottomSheet())
            // The fetch, and then the wait for the sheet's result, run in their own coroutine so
            // the wait on events below starts without waiting for them.
            scope.launch {
                captchaConfigUseCase.fetch()
                events.emit(bottomSheetUseCase.awaitCaptchaResult())
            }
            // events has no replay, so only a result emitted after this subscription is seen; one
            // emitted earlier would be dropped.
            return events.first()
        }
        return null
    }

    private suspend fun onRegistrationSuccess(isOneClick: Boolean) {
        Logger.log("Success registration handling", tag = "AuthRegisterStoreBase")
        // The one-click path only notifies callbacks; the form path reloads content on the main
        // dispatcher, runs both logout handlers, then leaves the screen.
        if (isOneClick) {
            callbacks.onRegistrationCompleted()
        } else {
            withContext(Dispatchers.Main.immediate) {
                loadContent()
            }
            robotHandleLogoutUseCase()
            dealsHandleLogoutUseCase()
            callbacks.navigation.back()
        }
    }

    private suspend fun register(isOneClick: Boolean) {
        isProcessing.value = true
        try {
            // CaptchaCancelled ends the run without an error; null (no captcha) and any other
            // result go on to registration.
            when (val captchaEvent = proceedRegistration()) {
                is CaptchaCancelled -> isProcessing.value = false
                else -> {
                    isProcessing.value = true
                    Logger.log("Start registration", tag = "AuthRegisterStoreBase")

                    // This sends the registration request; its returned Pair is not used here.
                    buildAnalyticsParams(captchaEvent, isOneClick)

                    Logger.log("User registered", tag = "AuthRegisterStoreBase")
                    // A failed refresh throws into the catch below, so handleError runs even
                    // though the registration call has already succeeded.
                    platformUserDataUseCase.refresh().getOrThrow()
                    Logger.log("Platform user updated", tag = "AuthRegisterStoreBase")
                    robotUserRawUseCaseBase.refresh()
                    Logger.log("Robot user updated", tag = "AuthRegisterStoreBase")

                    // Cleared before success handling, so dispatch accepts actions again while
                    // navigation runs.
                    isProcessing.value = false
                    onRegistrationSuccess(isOneClick)
                    Logger.log("Success registration handled", tag = "AuthRegisterStoreBase")
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error sheet.
            throw e
        } catch (e: Throwable) {
            isProcessing.value = false
            when (e) {
                // RegistrationAborted only clears processing and opens no sheet.
                RegistrationAborted -> Unit
                else -> handleError(e, isOneClick)
            }
        }
    }

    private suspend fun buildAnalyticsParams(captchaResult: CaptchaResult?, isOneClick: Boolean): Serializable {
        // first() on a StateFlow returns its current value without waiting.
        val login = loginInput.first()
        val password = passwordInput.first()

        val errorMsgs = errorMessages.value
        // getOrNull gives null for an index out of range, for example index 3 on a two-item list,
        // and a null list also yields null.
        val captcha = errorMsgs?.getOrNull(captchaStatus.value)?.code

        // Only CaptchaSolved supplies a token; null or any other result sends null.
        val captchaAnswerId = when (captchaResult) {
            is CaptchaSolved -> captchaResult.token
            else -> null
        }

        // getOrThrow rethrows a failed registration into register's catch, which routes it to
        // handleError.
        registerUseCase.register(login, password, captcha, captchaAnswerId, isOneClick).getOrThrow()

        return Pair(login, captcha)
    }

    internal suspend fun handleError(e: Throwable, isOneClick: Boolean) {
        // The checks run in order, so the first matching type decides the sheet, and any other
        // throwable becomes an ErrorSheet.
        if (e is ExistingUserException) {
            bottomSheetUseCase.selectItem(ExistingUserSheet(isOneClick))
        } else if (e is RestrictedRegistrationException) {
            // Suspends until showFlow yields a value, then passes it to the restricted sheet.
            val shown = isShowUseCase.showFlow.first()
            bottomSheetUseCase.selectItem(RestrictedSheet(shown))
        } else if (e is ServiceUnavailableException) {
            bottomSheetUseCase.selectItem(UnavailableSheet)
        } else {
            // The sheet text comes from messageOrDefault, which gets the exception message and its
            // toString form.
            val convertToTradingPlatformError = messageOrDefault(e.message, e.toString())
            bottomSheetUseCase.selectItem(ErrorSheet(convertToTradingPlatformError))
        }
    }
}
