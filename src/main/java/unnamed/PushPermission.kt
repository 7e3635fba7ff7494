package unnamed

/** Which push notifications are allowed: all, only some channels, or none. */
enum class PushPermission { ALL, PARTIAL, NONE }
