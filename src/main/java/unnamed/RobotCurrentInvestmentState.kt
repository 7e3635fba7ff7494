/*
 * Immutable state for a running robot and its account: stop and activation flags, chart and bet
 * options, bet info, and the profit and loss limit inputs.
 */
package unnamed

data class RobotCurrentInvestmentState(
    val robot: RunningItem?,
    val currentAccount: Account2?,
    val stopRobotInProgress: Boolean,
    val activated: Boolean,
    val showChartAvailable: Boolean,
    val betInfo: BetInfo,
    val closeOnStop: Boolean,
    val betClosable: Boolean,
    val showBetChart: Boolean,
    val profitLossLimitExperimentGroup: ProfitLossLimitExperimentGroup,
    val profitLimitAmount: String,
    val lossLimitAmount: String,
) {
    companion object {
        /**
         * Starting value: no robot or account, every flag false, BetInfo(0, null), the DEFAULT
         * experiment group and empty limit strings. Since every field is a val, any change has to
         * come from copy().
         */
        val DEFAULT = RobotCurrentInvestmentState(
            robot = null,
            currentAccount = null,
            stopRobotInProgress = false,
            activated = false,
            showChartAvailable = false,
            betInfo = BetInfo(0, null),
            closeOnStop = false,
            betClosable = false,
            showBetChart = false,
            profitLossLimitExperimentGroup = ProfitLossLimitExperimentGroup.DEFAULT,
            profitLimitAmount = "",
            lossLimitAmount = "",
        )
    }
}
