package unnamed

/** How an analytics user property is written. */
enum class UserPropertyOperation { SET, SET_ONCE, APPEND }
