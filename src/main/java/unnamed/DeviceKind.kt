package unnamed

/** The device a session belongs to. */
enum class DeviceKind { Platform, Robot }
