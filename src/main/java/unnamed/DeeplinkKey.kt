package unnamed

/** What a deep link opens. */
enum class DeeplinkKey { OPEN_URL, ROBOT_SETTINGS }
