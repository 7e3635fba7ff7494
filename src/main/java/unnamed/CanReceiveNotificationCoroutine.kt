/*
 * Suspend callback that asks a receiver whether it can take a JSON payload and writes the answer
 * into a shared boolean reference.
 */
package unnamed

import kotlin.jvm.internal.Ref

private class CanReceiveNotificationCoroutine(
    private val canReceive: Ref.BooleanRef,
    private val jsonPayload: JsonObjectWrapper
) : suspend (NotificationReceiver) -> Unit {
    /**
     * The cast throws ClassCastException when the receiver is not a NotificationGate, so the
     * reference is then left unchanged.
     */
    override suspend fun invoke(receiver: NotificationReceiver) = with(receiver as NotificationGate) {
        canReceive.element = canReceiveNotification(jsonPayload);
    }
}
