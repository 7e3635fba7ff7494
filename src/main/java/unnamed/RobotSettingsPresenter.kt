/*
 * Exposes the robot user's account selection as a flow and stores a newly chosen account. The user
 * source is mapped, held as a state flow in this model's scope, and paired with the stored account
 * id and type through SelectedAccountCombiner.
 */
package unnamed

/**
 * Follows the account selected for the robot user and stores a newly selected account.
 */
class RobotSettingsPresenter(
    robotUserUseCase: RobotUserUseCase,
    val robotLocalRepository: ApiClient,
    val onNewAccountSelectedUseCaseBase: DeviceInfo,
) : ViewModelBase(), SelectedAccountUseCase {

    val accountFlow = FlowAdapter(
        MappedFlow((robotUserUseCase as RobotUserUseCaseImpl).userSource.printCurrentDateTime(), 11)
            .toStateFlow(scope(), StartPolicy.preset, null)
            .collectBytes(
                (robotLocalRepository as RobotLocalStore).selectedAccountId,
                robotLocalRepository.selectedAccountType,
                SelectedAccountCombiner(this, null)
            ),
        1
    )

    /**
     * The account is saved only inside the onSuccess branch of the use case's result.
     */
    suspend fun onAccountSelected(account: Account2) = onNewAccountSelectedUseCaseBase
        .execute(account)
        .onSuccess { (robotLocalRepository as RobotLocalStore).saveSelectedAccount(account) }
}
