/*
 * Maps device types to push platforms, and parses a push platform from its string value.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class PushPlatformMapper private constructor(
) {
    constructor(marker: DefaultConstructorMarker?) : this()

    /**
     * The when covers every DeviceType, so a new device type needs its own branch here.
     */
    fun fromDeviceType(type: DeviceType): PushPlatform =
        when (type) {
            DeviceType.Android -> PushPlatform.ANDROID_PUSH
            DeviceType.Fire -> PushPlatform.FIREOS_PUSH
            DeviceType.Huawei -> PushPlatform.HUAWEI_PUSH
        }

    /**
     * Returns the first platform whose value matches type while ignoring case, or null if none
     * matches.
     */
    fun fromString(type: String): PushPlatform? =
        PushPlatform.values().find { it.value.equals(type, ignoreCase = true) }
}
