/*
 * Routes each push payload to a delegate chosen by its type. Unknown types are only logged, and
 * Android versions below API 26 get direct delivery. From API 26 on, the message is shown at once
 * when its notification channel exists, or queued on the delegate's executor when it does not.
 */
package unnamed

import android.app.NotificationChannel
import android.os.Build

/** Hands an incoming push message to the delegate registered for its type. */
class PushMessageDispatcher(@JvmField val delegates: Map<*, *>) {

    fun dispatch(data: EventPayload) {
        Logger2.log("Push message \"$data\"")
        val key = data.getPayload().getType()
        // The payload type is the map key; the stored value must be an EventBus or the cast fails.
        val delegate = delegates[key] as EventBus?
        if (delegate != null) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 26) {
                val showMessage = MultiActionLambda2(23, delegate, data)
                val notificationManager = delegate.notificationManager.value as Sn1
                val channel: NotificationChannel? = if (sdkInt >= 26) {
                    Nn1.i(notificationManager.b, "jivo_sdk_message")
                } else {
                    null
                }
                // Without the notification channel the message is handed to the delegate's executor.
                if (channel != null) {
                    showMessage.invoke()
                } else {
                    (delegate.executors as ExecutorHolder).executor.execute(SchedulerTask(delegate, showMessage, 0))
                }
            } else {
                delegate.deliver(data)
            }
        } else {
            Logger2.warn(" --> key=" + data.getPayload().getType())
        }
    }
}
