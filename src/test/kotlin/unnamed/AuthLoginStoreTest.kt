/*
 * Drives AuthLoginStore through a fake for every collaborator. The fakes record logins, shown
 * sheets, code requests and user-not-found calls in the test's lists and counters. store builds a
 * fresh store on each call and also keeps it in the store field, because the bottom-sheet fake
 * waits on that store's event subscription before answering a captcha. Tests feed input either
 * through handleAction or by setting username and password directly. They then call attemptLogin
 * or Submit and check what each fake saw.
 */
package unnamed

import android.app.Application
import com.multiplatform.core.analytics.api.EventsUseCase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthLoginStoreTest {
    /**
     * The request's strings are empty; the tests only check that the request reaches login
     * unchanged.
     */
    private val request = DuoAuthRequest(DuoAuthType.PUSH, "", "")
    private val logins = ArrayList<List<Any?>>()
    private val sheets = ArrayList<Any>()
    /**
     * Completed by onLoginSuccess, so a test can wait for a login it did not call directly.
     */
    private val loggedIn = CompletableDeferred<Unit>()
    private var codesRequested = 0
    private var usersNotFound = 0
    private lateinit var store: AuthLoginStore

    /**
     * Every login call returns loginResult. A non-null captcha both makes the captcha required and
     * is the answer the sheet gives.
     */
    private fun store(loginResult: Result<Any?> = Result.success("token"), captcha: CaptchaResult? = null): AuthLoginStore {
        val callbacks = object : AnalyticsTracker {
            override fun onLoadingChanged(isLoading: Boolean) {}
            override suspend fun onLoginSuccess() { loggedIn.complete(Unit) }
            override suspend fun onSignUp() {}
            override suspend fun onClose() {}
            override suspend fun onHelp() {}
        }
        val login = object : ConfigStorage {
            override suspend fun login(email: String, userToken: String?, password: String, duoAuthRequest: DuoAuthRequest?): Result<Any?> {
                logins.add(listOf(email, password, userToken, duoAuthRequest))
                return loginResult
            }
        }
        val duo = object : AccountRepository2 {
            override val codes = MutableSharedFlow<DuoAuthRequest>()
            override suspend fun requestCode() { codesRequested++ }
        }
        val bottomSheet = object : BottomSheetUseCase {
            override suspend fun show(sheet: Any) { sheets.add(sheet) }
            override suspend fun openSuspend(sheet: Any) { sheets.add(sheet) }
            override fun hide() {}
            // Answers once the store waits for the answer, as a user would.
            override suspend fun awaitCaptchaResult(): CaptchaResult {
                store.eventFlow.subscriptionCount.first { it > 0 }
                return captcha!!
            }
        }
        val captchaRequired = object : CaptchaRepository {
            override suspend fun isCaptchaRequired(action: CaptchaAction) = Result.success(captcha != null)
        }
        val events = object : EventsUseCase {
            override fun track(event: Any) {}
            override fun onTradingRobotStatus(robotStatus: TradingRobotStatus) {}
        }
        store = AuthLoginStore(
            callbacks, login, duo, bottomSheet, IsCaptchaRequiredUseCaseBase(captchaRequired),
            object : IsShowUseCase { override val shown = flowOf(true) },
            object : CaptchaConfigUseCase { override suspend fun invoke() {} },
            events, Navigator(koinApplication { }.koin, RouteRegistry(emptyMap()), ArrayList()),
            object : LoggerUseCase { override suspend fun invoke() { usersNotFound++ } },
            object : AppSettings { override suspend fun invoke(username: String) {} },
        )
        return store
    }

    @Test
    fun submittingTheFilledFormLogsInWithTheTrimmedUsername() = runBlocking {
        val store = store()
        store.handleAction(AuthAction.UsernameChanged("  user@example.com "))
        store.handleAction(AuthAction.PasswordChanged("secret"))
        store.handleAction(AuthAction.Submit(request))
        // Waits up to five seconds for onLoginSuccess, which is the only signal that the login
        // started by Submit has finished.
        withTimeout(5000) { loggedIn.await() }
        assertEquals(listOf(listOf("user@example.com", "secret", null, request)), logins)
        assertTrue(sheets.isEmpty())
    }

    @Test
    fun aBlankFormShowsBothErrorsAndSendsNothing() = runBlocking {
        val store = store()
        store.attemptLogin(request)
        // With both fields blank, attemptLogin marks both for errors instead of calling login; the
        // test waits until the email error shows.
        val state = withTimeout(5000) { store.state.first { it.email.showError } }
        assertTrue(state.password.showError)
        assertFalse(state.isValid)
        assertTrue(logins.isEmpty())
    }

    @Test
    fun eachLoginFailureGetsItsOwnSheetOrStep() = runBlocking {
        // Each failure gets a fresh store with filled fields, so one attempt's state cannot leak
        // into the next.
        fun failWith(error: Throwable): AuthLoginStore = store(Result.failure(error)).apply {
            username.value = "user"
            password.value = "secret"
        }
        failWith(NetworkException()).attemptLogin(request)
        failWith(TooManyAttemptsException()).attemptLogin(request)
        failWith(AccountBlockedException()).attemptLogin(request)
        failWith(IllegalStateException("boom")).attemptLogin(request)
        // Network, too-many-attempts and blocked-account errors each show their own sheet, in that
        // order; any other error shows ErrorSheet carrying its message.
        assertEquals(listOf(NetworkErrorSheet, TooManyAttemptsSheet, AccountBlockedSheet(true), ErrorSheet("boom")), sheets)
        sheets.clear()
        failWith(DuoCodeRequiredException).attemptLogin(request)
        failWith(UserNotFoundException()).attemptLogin(request)
        // An aborted login ends with nothing shown; a failed login leaves the form usable again.
        val aborted = failWith(LoginAbortedException())
        aborted.attemptLogin(request)
        // A required Duo code requests one code, and an unknown user triggers the user-not-found
        // step; neither shows a sheet.
        assertEquals(1, codesRequested)
        assertEquals(1, usersNotFound)
        assertTrue(sheets.isEmpty())
        assertFalse(aborted.isLoading.value)
    }

    @Test
    fun aRequiredCaptchaIsSolvedFirstAndACancelledOneEndsTheLoginQuietly() = runBlocking {
        val solved = store(captcha = CaptchaSolved("captcha-token")).apply { username.value = "user"; password.value = "secret" }
        solved.attemptLogin(request)
        // The solved captcha's token is passed in login's userToken slot, after the captcha sheet
        // was shown.
        assertEquals(listOf("user", "secret", "captcha-token", request), logins.single())
        assertTrue(sheets.single() is CaptchaSheet)
        logins.clear()
        sheets.clear()
        val cancelled = store(captcha = CaptchaCancelled).apply { username.value = "user"; password.value = "secret" }
        cancelled.attemptLogin(request)
        // A cancelled captcha ends the attempt before login is ever called.
        assertTrue(logins.isEmpty())
        assertTrue(sheets.single() is CaptchaSheet)
    }

    @Test
    fun inputIsTrimmedAndCutAndIgnoredWhileALoginRuns() {
        val store = store()
        store.handleAction(AuthAction.UsernameChanged(" " + "u".repeat(70) + " "))
        store.handleAction(AuthAction.PasswordChanged("p".repeat(300)))
        // The username is trimmed to 70 characters and then cut to 63; the password is cut from
        // 300 to 255.
        assertEquals("u".repeat(63), store.username.value)
        assertEquals("p".repeat(255), store.password.value)
        store.handleAction(AuthAction.TogglePasswordVisibility)
        assertFalse(store.passwordHidden.value)
        // While isLoading is true, input changes are dropped, so the username keeps its 63
        // characters.
        store.isLoading.value = true
        store.handleAction(AuthAction.UsernameChanged("other"))
        assertEquals("u".repeat(63), store.username.value)
    }
}
