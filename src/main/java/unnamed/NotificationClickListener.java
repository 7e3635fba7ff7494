/*
 * Callback interface that receives a OneSignal notification click event, which must not be null.
 */
package unnamed;

import com.onesignal.notifications.INotificationClickEvent;

import org.jetbrains.annotations.NotNull;

public interface NotificationClickListener {
    void onClick(@NotNull INotificationClickEvent clickEvent);
}
