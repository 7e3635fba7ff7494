package unnamed

/** Whose account the robot user is. */
enum class AccountOwnership { Our, NotOur, Activated }
