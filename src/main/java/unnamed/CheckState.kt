package unnamed

/** The state of a switch. */
enum class CheckState { On, Off }
