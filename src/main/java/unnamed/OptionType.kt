package unnamed

/** A group of the robot's options. */
enum class OptionType { MainOptions, RiskManagement }
