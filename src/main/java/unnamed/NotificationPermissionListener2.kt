package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * It reports the captured isEnabled value to each permission listener it is invoked with.
 */
class NotificationPermissionListener2(
    private val isEnabled: Boolean
) : Function1<mJ0, Unit> {
    override fun invoke(permissionChangeListener: mJ0) {
        permissionChangeListener.onNotificationPermissionChange(isEnabled)
    }
}
