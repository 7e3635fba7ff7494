/*
 * Builds a view model's observable state from user, trading connection, selected account and local
 * preference sources, all collected in its coroutine scope. The user's state feeds both
 * robotUserFlow and an internal trading status, and the connection feeds isConnected. robotState
 * is derived from that status together with stored preferences. The selected account flow is
 * launched for its side effects, and handleIntent starts one coroutine per account intent.
 */
package unnamed

class RobotDetailsViewModel(
    robotUserUseCase: RobotUserUseCase,
    tradingUseCaseBase: TradingUseCaseBase,
    selectedAccountUseCaseBase: RobotSettingsPresenter,
    robotLocalRepository: RobotLocalRepository,
) : BaseAuthFlow(), ViewModelBase2, RobotDetailsContract {
    @JvmField val selectedAccountUseCase: RobotSettingsPresenter
    @JvmField val robotLocalRepository: RobotLocalRepository
    @JvmField val robotUserFlow: MappedFlow
    @JvmField val isConnected: StateFlow
    @JvmField val robotState: StateFlow

    override val current: Sample
        get() {
            throw NullPointerException()
        }

    init {
        this.selectedAccountUseCase = selectedAccountUseCaseBase
        this.robotLocalRepository = robotLocalRepository
        val userState: StateFlow = (robotUserUseCase as RobotUserImpl).userState
        // tradingStatus starts as null and is used only as an input to robotState.
        val tradingStatus: StateFlow =
            FlowKt.stateIn(
                MappedFlow(FlowUtilsKt.asFlow(userState), 24),
                this.getCoroutineScope(),
                SharingStrategies.DEFAULT,
                null,
            )
        robotUserFlow = MappedFlow(FlowUtilsKt.asFlow(userState), 25)
        // isConnected reads false until the mapped connection flow first emits.
        isConnected =
            FlowKt.stateIn(
                MappedFlow(
                    FlowUtilsKt.asFlow(
                        tradingUseCaseBase.connectionFlow
                    ),
                    26,
                ),
                this.getCoroutineScope(),
                SharingStrategies.DEFAULT,
                false,
            )
        FlowKt.launchIn(
            FetchMessagesContinuation2(
                28,
                Sample2(selectedAccountUseCaseBase.selectedAccount, 5),
                this,
            ),
            this.getCoroutineScope(),
        )
        // robotState starts as null and takes values derived from tradingStatus and
        // preferencesFlow through RobotDetailsViewModelContinuation.
        robotState =
            FlowKt.stateIn(
                SuspendingCall2(
                    tradingStatus,
                    (robotLocalRepository as TradingPreferences).preferencesFlow,
                    RobotDetailsViewModelContinuation(this, null, 4),
                ),
                this.getCoroutineScope(),
                SharingStrategies.DEFAULT,
                null,
            )
    }

    /**
     * Each call launches its own coroutine in the view model scope; calls are not serialized here.
     */
    fun handleIntent(account: Account2) {
        CoroutineBuilders.launch(
            this.getCoroutineScope(),
            null,
            null,
            RobotDetailsIntentContinuation(this, account, null),
            3,
        )
    }
}
