package unnamed

/** A screen that analytics names. */
enum class AnalyticsScreen { Account, AccountActivation, CurrentInvestment }
