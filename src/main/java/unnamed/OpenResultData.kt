/*
 * An empty interface that extends OneSignal's notification click event without adding anything.
 */
package unnamed

interface OpenResultData : com.onesignal.notifications.INotificationClickEvent
