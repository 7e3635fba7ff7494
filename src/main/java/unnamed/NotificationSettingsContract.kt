/*
 * Declares the calls a screen makes to its presenter, aliases the push-permission and
 * push-availability types, pairs the channel list with the app-wide switch, and maps a permission
 * onto the availability that gets reported. toStatus ignores its ChannelUtils receiver; only the
 * permission decides the result.
 */
package unnamed

import androidx.core.app.NotificationChannelCompat

/** The notification settings' presenter as its screen calls it, through the screen's lifecycle. */
interface NotificationSettingsContract {
    fun onViewCreated()

    /** Checks again which notifications the app may show. */
    fun onRefresh(): Any

    fun onExperimentChanged(experiment: Boolean)

    fun onViewResumed()

    fun onViewPaused()

    fun startObserving()
}

/** The presenter, as the availability check reads it. */
typealias NotificationHost = NotificationSettingsPresenter

/** Which notifications the app may show: all, some of its channels, or none. */
typealias Availability = PushPermission

/** The notification channels and whether the app's notifications are on at all, read together. */
data class ChannelSnapshot(val channels: List<NotificationChannelCompat>, val notificationsEnabled: Boolean)

/** Push availability as the push events report it. */
typealias PushType = PushAvailability
/**
 * Another name for PushAvailability, the same type as PushType.
 */
typealias PushPermissionType = PushAvailability

/** The push availability that a permission gives, as the availability check and the deny event report it. */
fun ChannelUtils.toStatus(permission: PushPermission): PushType = when (permission) {
    // The when is exhaustive, so adding a PushPermission entry stops this from compiling until the
    // new entry is mapped. For example, PARTIAL, where only some channels are on, is reported as
    // PARTIALLY.
    PushPermission.ALL -> PushAvailability.YES
    PushPermission.PARTIAL -> PushAvailability.PARTIALLY
    PushPermission.NONE -> PushAvailability.NO
}
