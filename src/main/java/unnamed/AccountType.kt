package unnamed

/** A trading account's type. */
enum class AccountType { DEMO, REAL }
