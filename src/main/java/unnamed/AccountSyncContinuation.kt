/*
 * Resumable state machine. invokeSuspend is entered with label 0 on the first run and with the
 * stored label after each suspension. Label 1 waits for the first activated-flow value, label 2
 * waits for the first profile, and label 3 waits for the account check. The navigator is kept in a
 * field so that it survives the profile suspension. After the when, a local flag set only on the
 * profile path decides whether value is read as a UserProfile or as the check's Boolean.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

/**
 * Suspending block of [AccountScreenModel]: an activated account runs the account check and
 * then opens the deposit screen, the activation step or a dialog; otherwise the profile link
 * is opened.
 */
class AccountSyncContinuation(
    @JvmField val model: AccountScreenModel,
    completion: CoroutineContinuation?,
) : CoroutineBlock(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Saved before the label 2 suspension so that the profile link opens with the same navigator
     * on resume.
     */
    @JvmField var navigator: Navigator? = null
    @JvmField var label = 0

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return AccountSyncContinuation(model, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as CoroutineContinuation) as AccountSyncContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val model = this.model
        var value = result
        var navigator: Navigator? = null
        // Set only on the profile path, so the code after the when reads value as a UserProfile
        // instead of a Boolean.
        var openProfileLink = false
        when (label) {
            0, 1 -> {
                if (label == 0) {
                    ResultChecks.throwOnFailure(value)
                    val activated = (model.activationSource as ActivationRepository).activatedFlow
                    // The label is set before the call so that a resumption lands in the case 1
                    // branch with the flow's first value.
                    label = 1
                    value = FlowUtils.first(activated, this)
                    if (value === suspended) {
                        return suspended
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                }
                // Here value holds the activated flag, whether first() returned it directly or the
                // block was resumed at label 1.
                if (value as Boolean) {
                    val check = model.accountCheck
                    label = 3
                    // The check's Boolean result is read after the when, directly or on resume at
                    // label 3.
                    value = UseCaseRunner.run(check, this)
                    if (value === suspended) {
                        return suspended
                    }
                } else {
                    // The not-activated path tracks the screen and opened events before it waits
                    // for the profile.
                    val screenEvent = ScreenEvent(AnalyticsScreen.Account)
                    val events: EventsUseCase = model.events
                    events.track(screenEvent)
                    events.track(AccountEvents.OPENED)
                    val profile = (model.profileSource as ProfileRepository).profileFlow
                    navigator = model.navigator
                    this.navigator = navigator
                    label = 2
                    value = FlowUtils.first(profile, this)
                    if (value === suspended) {
                        return suspended
                    }
                    openProfileLink = true
                }
            }
            2 -> {
                navigator = this.navigator
                ResultChecks.throwOnFailure(value)
                openProfileLink = true
            }
            // Resumed from the account check, so value holds its Boolean result.
            3 -> ResultChecks.throwOnFailure(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        if (openProfileLink) {
            val link = (value as UserProfile).link
            (navigator as AppNavigator).navigate(LinkDestination(link))
            return Unit
        }

        // Example: a false check dispatches ActivationRequired; a true check with the deposit flag
        // true tracks events and opens DepositScreen; a true check with the flag false shows
        // AccountDialog.
        if (!(value as Boolean)) {
            model.dispatch(ActivationRequired)
        } else if ((model.depositFlag.state() as ValueState).value as Boolean) {
            val screenEvent = ScreenEvent(AnalyticsScreen.Account)
            val events: EventsUseCase = model.events
            events.track(screenEvent)
            events.track(AccountEvents.OPENED)
            (model.navigator as AppNavigator).navigateTo(
                DepositScreen::class,
                NavigationMode.STANDARD,
                NoArguments
            )
        } else {
            (model.dialogs as DialogHost).show(AccountDialog())
        }
        return Unit
    }
}
