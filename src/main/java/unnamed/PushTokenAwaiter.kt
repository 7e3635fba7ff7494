/*
 * Waits on the registration's waiter and writes its result into the shared ref; if there is no
 * waiter, null is stored.
 */
package unnamed

import kotlin.jvm.internal.Ref

class PushTokenAwaiter(
    private val pushToken: Ref.ObjectRef<String?>,
    private val outer: PushRegistration,
) {

    suspend fun awaitToken() {
        this.pushToken.element = outer.waiter?.waitForWake() as String?
    }
}
