package unnamed

/** The navigation action of a screen's bar. */
enum class ActionType { BACK, WALLET }
