/*
 * Drives an account picker bottom sheet by merging the robot user, selected account, web view
 * account and open-from source into one state flow, and by turning user actions into account
 * switches or dismissal of the sheet. A selection runs in a coroutine and records an analytics
 * event when it leaves a real account. The sheet is dismissed only after the select call succeeds.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

class AccountDialogViewModel(
    private val bottomSheetUseCase: BottomSheetUseCase,
    private val selectedAccountUseCase: SelectedAccountUseCase,
    robotUserUseCase: RobotUserUseCase,
    private val eventsUseCase: EventsUseCase,
    private val navigation: Navigation,
    private val webViewAccountUseCase: Messaging,
    private val accountDialogOpenFromProvider: DeviceProfile,
) : ActionViewModel<AccountDialogAction>() {

    private val robotUser = distinctFlow(observe((robotUserUseCase as RobotUserUseCaseImpl).userFlow))

    /**
     * Collectors see an empty account list and null until the combined sources produce a value.
     */
    val state = combine(
        MappedFlow(robotUser, 4),
        selectedAccountUseCase.selectedAccountFlow(),
        (webViewAccountUseCase as WebViewAccountUseCaseImpl).accountFlow,
        accountDialogOpenFromProvider.openFrom,
        AccountDialogStateReducer(5, null),
    ).stateIn(
        scope,
        SharingStrategies.DEFAULT,
        AccountDialogState(emptyList(), null),
    )

    private suspend fun onAccountSelected(account: AccountItem) {
        // The type is read before select runs, so the check sees the account being left rather
        // than the new one.
        val currentType = selectedAccountUseCase.accountTypeFlow().first() as AccountType
        // The event fires only when moving from a real account to a non-real one; a switch from
        // real to real, or from non-real to real, logs nothing.
        if (currentType == AccountType.REAL && account.type != AccountType.REAL) {
            eventsUseCase.track(AnalyticsEvents.ACCOUNT_SWITCHED_FROM_REAL)
        }
        (selectedAccountUseCase as SelectedAccountUseCaseImpl)
            .select(account)
            .onSuccess { onAction(DismissAction) }
    }

    override fun onAction(action: AccountDialogAction) {
        when (action) {
            is SelectAccountAction -> {
                // onAction does not suspend, so the selection, which reads flows, is launched in
                // the view model scope.
                scope.launch {
                    onAccountSelected(action.account)
                }
            }

            DismissAction -> {
                bottomSheetUseCase.dismissBottomSheet()
            }
        }
    }
}
