/*
 * Passes the permission state fixed at construction to one IPermissionObserver through
 * onNotificationPermissionChange, unchanged.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1
import com.onesignal.notifications.IPermissionObserver

class NotificationPermissionListener2(
    private val isEnabled: Boolean
) : Function1<IPermissionObserver, Unit> {
    override fun invoke(permissionChangeListener: IPermissionObserver) {
        permissionChangeListener.onNotificationPermissionChange(isEnabled)
    }
}
