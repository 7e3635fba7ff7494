/*
 * Exposes two state flows started in the view model scope on the main pool. enabledState maps the
 * robot user flow and starts at false, and accounts derives from it and starts at
 * platformAccounts.
 */
package unnamed

/**
 * RobotUserViewModel
 */
class RobotUserViewModel(
    robotUserUseCase: RobotUserUseCase
) : SampleProvider, ViewModelBase() {

    /**
     * Reading current always throws NullPointerException.
     */
    override val current: Sample
        get() = throw NullPointerException()

    /**
     * The cast requires a RobotUserUseCaseImpl, and any other implementation throws
     * ClassCastException.
     */
    val enabledState = MappedFlow(Flows.from((robotUserUseCase as RobotUserUseCaseImpl).robotUser), 20)
        .stateIn(viewModelScope(), ThreadPools.main, false)

    val platformAccounts: List<AccessState> = AccessState.entries.easyList()
        .filter {
            return@filter when (PlatformConfig.mode) {
                PlatformMode.QU -> {
                    // In QU mode, WhichPlatformAccount is hidden, and every other mode keeps all
                    // entries.
                    it != AccessState.WhichPlatformAccount
                }

                else -> {
                    true
                }
            }
        }

    /**
     * This must stay after enabledState and platformAccounts, which it reads during
     * initialization.
     */
    val accounts = StateMappedFlow(6, enabledState, this)
        .stateIn(viewModelScope(), ThreadPools.main, platformAccounts)
}
