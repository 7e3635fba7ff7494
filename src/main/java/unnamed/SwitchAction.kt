package unnamed

import com.multiplatform.screens.MainActivity
import kotlin.jvm.internal.Ref

/**
 * One callable that performs one of several UI or result actions, chosen by `kind`. It reads
 * `target`, `argument` and `extra` as different types in each case. A wrong type for the chosen
 * kind fails with `ClassCastException` when invoked.
 */
class SwitchAction(
    val target: Any?,
    val argument: Any?,
    val kind: Int,
    val extra: Any?
) : Function0<Any?> {

    /**
     * Builds kind 5, which is handled by the final branch and yields a failed account result.
     */
    constructor(account: GoogleAccount, error: Throwable, message: String) : this(account, message, 5, error)

    override fun invoke(): Any? {
        val target = this.target
        when (this.kind) {
            0 -> {
                val argument = argument as String
                (target as LoginEventSink).dispatch(ProviderLoginEvent(ProviderLogin(argument, "Google", extra as String)))
                return Unit
            }
            1 -> {
                val ref = argument as Ref.LongRef
                val thisRef = target as MainActivity
                val navigation = extra as Navigation
                // Hands the navigation and long reference to the activity's UI thread instead of
                // running it here.
                thisRef.runOnUiThread(UiRunnable(ref, thisRef, 10, navigation))
                return Unit
            }
            2 -> {
                val state = argument as FlowSource2
                val uiState = state.scrollHolder.position as ScrollPosition
                val event = PageChangedEvent(uiState.currentIndex())
                val thisEventSender = target as PagerEventSender
                thisEventSender.send(event)
                val pageIndex: Any = state.pageIndex.value
                val itemCount = state.pageCount()
                // The last-page event fires only on the final page. With 5 pages, index 4 matches
                // 5 - 1.
                if ((pageIndex as Number).toInt() == itemCount - 1) {
                    thisEventSender.send(LastPageEvent)
                }
                // After the page events are sent, a retry coroutine is started in the given scope.
                CoroutineBuilders.launch(
                    extra as CoroutineScope2,
                    block = RetryDelayCoroutine(state, null)
                )

                return Unit
            }
            3 -> {
                // Clears focus before the restore action is sent with the entered email.
                DrawUtils.clear(target as FocusHandle)
                val newEmail = (extra as EmailFormState).email
                val action = RestoreAction(newEmail)
                (argument as RestoreActionSink).onAction(action)
                return Unit
            }
            4 -> {
                val type = (target as TradeErrorData).type
                // Ordinal 0 goes to the primary sink, 1 to the view model, and any other ordinal
                // throws.
                when (type.ordinal) {
                    0 -> {
                        val action = PrimaryErrorAction
                        (argument as PrimaryActionSink).send(action)
                        return Unit
                    }
                    1 -> {
                        val action = SecondaryErrorAction
                        val viewModel = (extra as TradeViewModel) as TradeViewModelImpl
                        viewModel.handleAction(action)
                        return Unit
                    }
                    else -> throw UnexpectedOrdinalException(0)
                }
            }
            else -> {
                val message = argument as String
                // The error is wrapped as a failed `Result` rather than thrown.
                val exception: Result<Any?> = Result.failure(extra as Throwable)
                return FailedAccountResult(target as GoogleAccount, exception, message)
            }
        }
    }
}
