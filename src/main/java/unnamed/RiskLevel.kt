package unnamed

/** The robot's risk level. */
enum class RiskLevel { FIXED, CONSERVATIVE, OPTIMAL, AGGRESSIVE }
