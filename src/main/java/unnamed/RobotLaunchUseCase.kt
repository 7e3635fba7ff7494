/*
 * Launch use case that merges the base state with the currency and min/max amount streams into one
 * MultiState flow. It loads the platform accounts before handing authentication to the base class.
 */
package unnamed

class RobotLaunchUseCase(
    tokenUseCase: RobotStore,
    connectivityProvider: ConfigRepository,
    currenciesUseCase: ProfitCalculator,
    currenciesMinMaxAmountsUseCase: ClockSource,
    authRemoteRepository: RobotApi,
) : RobotUseCaseBase(
    tokenUseCase = tokenUseCase,
    connectivityProvider = connectivityProvider,
), RobotLaunchContract {

    @JvmField
    val authRepository = authRemoteRepository

    @JvmField
    val stateFlow = combineStreams(
        toStream(observe()),
        StreamOperator(toStream(currenciesUseCase.observe()), 1),
        toStream(currenciesMinMaxAmountsUseCase.observe()),
    ) { artificialFlowState, currenciesState, currenciesMinMaxAmountsState ->
        MultiState(artificialFlowState, currenciesState, currenciesMinMaxAmountsState)
    }

    override suspend fun submitAuth(
        input: Any?,
    ) {

        val accounts = authRepository.getPlatformUserAccounts(PlatformUserAccountsRequestBase()).map {
            it.body.accounts
        }
        // Accounts are published before super.submitAuth runs; if the request throws, the base
        // submission never happens.
        accountsState.value = accounts

        super.submitAuth(input)
    }
}
