package unnamed

/** A group of the robot's settings. */
enum class RobotSettingType { RiskManagement, ProfitAndLossLimit }
