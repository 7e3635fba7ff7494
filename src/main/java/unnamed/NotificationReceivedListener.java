/*
 * Declares a callback that receives a OneSignal notification-received event.
 */
package unnamed;

import com.onesignal.notifications.INotificationReceivedEvent;

import org.jetbrains.annotations.NotNull;

public interface NotificationReceivedListener {

    void onNotificationReceived(@NotNull INotificationReceivedEvent event);
}
