/*
 * Suspend function object that calls the owner's resetDemoBalanceUseCase and ignores the scope.
 */
package unnamed

internal class ResumeCoroutine(
    private val owner: RobotTradingViewModel2
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        owner.resetDemoBalanceUseCase()
    }
}
