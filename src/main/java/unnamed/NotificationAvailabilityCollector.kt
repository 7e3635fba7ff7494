/*
 * Works out how far notifications are allowed, using the system-wide switch and each channel's
 * importance. It then reports that level as an event, applies it to the host's permission handling
 * and stores its name in preferences, in that order.
 */
package unnamed

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

suspend fun collectNotificationAvailability(host: NotificationHost) {
    val notificationManager: NotificationManagerCompat = host.notificationManager
    val channels: List<NotificationChannelCompat> = notificationManager.notificationChannelsCompat
    val snapshot = ChannelSnapshot(channels, notificationManager.areNotificationsEnabled())

    // Per-channel enabled flags; "all" stands in when there is nothing per channel to report
    val channelStates: Map<String, Boolean> = if (!snapshot.notificationsEnabled) {
        mapOf("all" to false)
    } else {
        // A channel counts as enabled unless its importance is zero.
        val states = snapshot.channels.associate { it.id to (it.importance != 0) }
        // With no channels and the global switch on, notifications are still reported as enabled.
        if (states.isEmpty()) mapOf("all" to true) else states
    }

    val availability = when {
        // Example: {a=true, b=false} fails all but passes any, so the result is PARTIAL.
        channelStates.values.all { it } -> Availability.ALL
        channelStates.values.any { it } -> Availability.PARTIAL
        else -> Availability.NONE
    }

    val pushAvailability = ChannelUtils.toStatus(availability)
    host.eventsUseCase.track(PushAllowedEvent(pushAvailability))
    NotificationHost.applyNotificationPermission(host, availability)
    (host.preferences as TokenStorageImpl).putString("notifications_availability", availability.name)
}
