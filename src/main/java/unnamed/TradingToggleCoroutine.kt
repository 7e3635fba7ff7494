/*
 * Sets close-active-trade-on-stop to the opposite of the current deals state value.
 */
package unnamed

suspend fun toggleTrading(viewModel: ActiveRobotViewModel) {
    val repository = viewModel.dealsLocalRepository as DealsLocalRepositoryImpl
    repository.setCloseActiveTradeOnStop(!((viewModel.dealsState.stateFlow as ObservableValue).value as Boolean))
}
