/*
 * Handles one incoming event only if the first token state emitted says the user is logged in.
 * Pair events update the pair state, and close and trade events are reported to the controller.
 */
package unnamed

class EventDispatchAction(
  private val controller: RobotTradeController, private val event: BaseResponse
) {
  suspend fun dispatch() {
    val isLoggedIn = CoroutineCalls.first(controller.loginStateUseCase.tokenState) as Boolean
    if (isLoggedIn) {
      if (event is PairEvent) {
        controller.pairState.updateState(
          null, PairSnapshot(event.pair, event.price, event.amount, event.time)
        )
      }
      if (event is CloseEvent) {
        controller.reportClose(event)
      }
      if (event is TradeEvent) {
        controller.reportTrade(event)
      }
    }
  }
}
