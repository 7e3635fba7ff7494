/*
 * Reads the registerer from the shared ref at invoke time and fires its callback with token.
 */
package unnamed

import kotlin.jvm.internal.Ref

class RegisterCallbackJob(
    private val registerer: Ref.ObjectRef<CallbackRegisterer>,
    private val token: String,
) {
    suspend operator fun invoke() {
        registerer.element.fireCallback(token)
    }
}
