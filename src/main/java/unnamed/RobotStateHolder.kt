/*
 * Exposes a boolean state that combines the distinct robot user flow with the local robot list and
 * starts as false.
 */
package unnamed

class RobotStateHolder(
    robotUserUseCase: RobotUserUseCase,
    robotLocalRepository: RobotApi,
) : ViewModelBase(), Logger3 {

    val state = CombinedFlow(
        distinctFlow((robotUserUseCase as RobotUserUseCaseImpl).userFlow),
        (robotLocalRepository as RobotLocalRepositoryImpl).localRobots,
        RobotFlagCombiner(3, 2, null),
    ).stateIn(
        scope(),
        SharingStrategies.DEFAULT,
        false,
    )

    override val current: StateValue
        get() = throw NullPointerException()
}
