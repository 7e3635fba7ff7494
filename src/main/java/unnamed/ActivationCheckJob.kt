/*
 * Runs the activation-screen check as a resumable coroutine body. If the activation feature's
 * state is false, it sends a close-screen event and stops. Otherwise it reads the first value of
 * the account's activated flow. When that is true, it tracks two analytics events and navigates to
 * the activated screen. When it is false, it tracks the same events, waits for the current user
 * and opens that user's activation link. The label field records where to resume, and the router
 * field carries the navigator across the second suspension.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlin.Unit
import kotlin.jvm.functions.Function2

class ActivationCheckJob(
    val presenter: ActivationPresenter,
    continuation: Continuation2?
) : SuspendLambda2(2, continuation), Function2<CoroutineScope, Continuation2?, Any?> {
    /**
     * Holds host.router across the user lookup so the label-2 resume opens the link with the
     * navigator captured before suspending.
     */
    var router: Router? = null
    /**
     * Resume point: 0 means not started, 1 means waiting for the activated flag and 2 means
     * waiting for the user profile; any other value makes invokeSuspend throw.
     */
    var label: Int = 0
    /**
     * The incoming value is ignored; each fresh instance starts at label 0 and is bound to the
     * same presenter.
     */
    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        return ActivationCheckJob(presenter, completion)
    }
    override fun invoke(p1: CoroutineScope, p2: Continuation2?): Any? {
        return (create(p1, p2) as ActivationCheckJob).invokeSuspend(Unit)
    }
    override fun invokeSuspend(value: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var result = value
        val host = presenter
        val navigator: Router?
        if (label == 2) {
            navigator = router
            ResultChecks.throwOnFailure(result)
        } else {
            if (label == 0) {
                ResultChecks.throwOnFailure(result)
                // A false feature state closes the screen without touching either repository.
                if (!((host.activationFeature.state() as MutableState).value as Boolean)) {
                    val closeEvent = CloseScreenEvent()
                    (host.messages as EventChannel).send(closeEvent)
                    return Unit
                }
                val activatedFlow = (host.accountRepository as AccountRepository).activated
                // The label is set before the call so that, if firstValue suspends, the resume
                // lands in the label-1 branch.
                label = 1
                result = CommonFunctions.firstValue(activatedFlow, this)
                if (result === suspended) {
                    return suspended
                }
            } else if (label == 1) {
                ResultChecks.throwOnFailure(result)
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // If activated is true, the code navigates and returns; if false, it falls through to
            // the link path.
            if (result as Boolean) {
                val viewEvent = ScreenViewEvent(AnalyticsScreen.AccountActivation)
                val events: EventsUseCase = host.eventsUseCase
                events.track(viewEvent)
                events.track(AnalyticsEvents.activationShown)
                val args = EmptyArgs.INSTANCE
                val mode = NavigationMode.standard
                val screenClass = AccountActivatedScreen::class
                (host.router as Navigator).navigate(screenClass, mode, args)
                return Unit
            }
            val viewEvent = ScreenViewEvent(AnalyticsScreen.AccountActivation)
            val events: EventsUseCase = host.eventsUseCase
            events.track(viewEvent)
            events.track(AnalyticsEvents.activationShown)
            val userFlow = (host.userRepository as UserRepository).currentUser
            navigator = host.router
            // Stored because the local navigator is lost if firstValue suspends.
            router = navigator
            label = 2
            result = CommonFunctions.firstValue(userFlow, this)
            if (result === suspended) {
                return suspended
            }
        }
        // Reached either when firstValue returned immediately or after a resume at label 2.
        val link = (result as UserProfile).activationLink
        val destination = LinkDestination(link)
        (navigator as Navigator).open(destination)
        return Unit
    }
}
