/*
 * Connects the start screen to its routing: StartViewModel launches StartCoroutine, which builds a
 * StartupRouteContinuation for its owner and runs it. NavigationHelper holds the navigate calls a
 * start can end in, along with the login state it sets. ViewModelHolder and booleanFlowOf read
 * stored flags with opposite defaults. seq and StartInitHandler hand the creation message to the
 * log under a fixed tag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** A screen's view model: the screen sends it each of its actions. */
abstract class BaseViewModel : ViewModelBase() {
    abstract fun onAction(action: ViewAction)
}

/** The start screen's actions: it sends startRequested once it is shown. */
object StartActions {
    /**
     * One shared object, so every send of this action is the same instance; toString names it
     * StartRequested wherever it is printed.
     */
    val startRequested: ViewAction = object : ViewAction {
        override fun toString() = "StartRequested"
    }
}

/** The start routing, as StartViewModel launches it. */
class StartCoroutine(val owner: StartViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    /**
     * Each invoke builds a new StartupRouteContinuation for the same owner and returns whatever
     * its run returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = StartupRouteContinuation(owner).run()
}

/**
 * The start view model's init call: a static helper handed one singleton lambda, the shape of the
 * app's log calls, so the handler's message goes to the log.
 */
object seq {
    /**
     * The message is handed to Logger.d still as a lambda, tagged StartViewModel.
     */
    fun onInit(message: () -> Any?) = Logger.d("StartViewModel", message)
}

object StartInitHandler : () -> Any? {
    override fun invoke(): Any? = "Start view model created"
}

typealias OnBoardingUseCase = OnboardingCompletion

/** The app's local auth state: whether the app is launched for the first time. */
interface AuthLocalRepository

/**
 * Reads IS_LAUNCHED_FIRST_TIME with a default of true, so a store that never wrote the key reads
 * as a first launch.
 */
class ViewModelHolder(val tokenStorage: TokenStorageImpl) : AuthLocalRepository {
    /** True until the start routing has tracked the first launch. */
    val flow: Flow<Boolean> = tokenStorage.getBoolean("IS_LAUNCHED_FIRST_TIME", true)
}

/** A stored flag; an unset one reads false. */
fun booleanFlowOf(preferences: ResourceProvider, key: String): Flow<Boolean> = preferences.getBoolean(key, false)

/** Where the start routing goes next. */
interface StartCallbacks

/**
 * The start routing's navigation: the screen that a start opens, and the login screen's state,
 * which the routing sets to loading before it opens that screen.
 */
class NavigationHelper(private val navigation: Navigation) : StartCallbacks {
    val stateFlow = MutableStateFlow<ViewState>(InitialViewState)

    fun openStartScreen() = navigation.navigate(MainDestination())

    fun launchOnboarding() = navigation.navigate(OnboardingScreen())

    fun launchSelectAccount() = navigation.navigate(SelectAccountScreen())

    fun launchLogin() = navigation.navigate(LoginScreen())
}

/**
 * Sets the value directly; a StateFlow skips a value equal to its current one, so posting the same
 * state twice reaches collectors once.
 */
fun <T> MutableStateFlow<T>.post(value: T) {
    this.value = value
}
