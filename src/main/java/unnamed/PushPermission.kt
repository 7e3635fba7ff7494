package unnamed

/** Which push notifications are allowed. */
enum class PushPermission { ALL, NONE }
