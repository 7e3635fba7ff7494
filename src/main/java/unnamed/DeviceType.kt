package unnamed

/** The kind of Android device, as push registration names it. */
enum class DeviceType { Android, Fire, Huawei }
