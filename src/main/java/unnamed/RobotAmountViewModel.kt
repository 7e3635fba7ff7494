/*
 * Builds amountState once, at construction, by passing the show use case's d, the cache's E and
 * the bet use case's c through q01 helpers, together with qZ1(4, null).
 */
package unnamed

class RobotAmountViewModel(
    currentBetUseCase: CurrentBetUseCase,
    tradingWebSocketUseCase: RobotLocalCache,
    isShowUseCase: IsShowUseCase
) : nZ1() {
    val amountState: cP1 = q01.r1(
        q01.R(
            q01.W(pZ1((isShowUseCase as IsShowUseCaseImpl).d, 0)),
            tradingWebSocketUseCase.E,
            (currentBetUseCase as CurrentBetUseCaseImpl).c,
            qZ1(4, null)
        ),
        e(),
        th2.a,
        lZ1.a
    )
}
