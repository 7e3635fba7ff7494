/*
 * Data holder for robot settings; DEFAULT hides moderation views and uses the default robot kind
 * and experiment.
 */
package unnamed

data class RobotState(
    val hideModerationViews: Boolean,
    val type: RobotType,
    val profitLossLimitExperiment: ProfitLossLimitExperiment,
) {
    companion object {
        val DEFAULT = RobotState(
            hideModerationViews = true,
            type = RobotKindType(RobotKind.DEFAULT),
            profitLossLimitExperiment = ProfitLossLimitExperiment.DEFAULT,
        )
    }
}
