/*
 * Callback that is told whether notification permission is now granted.
 */
package unnamed;

public interface NotificationPermissionListener {
    void onNotificationPermissionChanged(boolean granted);
}
