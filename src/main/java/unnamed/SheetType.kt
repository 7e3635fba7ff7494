package unnamed

/** A sheet of the robot's settings. */
enum class SheetType { MainOption, RiskManagement, ProfitAndLossLimit }
