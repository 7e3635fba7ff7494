/*
 * Passes newRegistrationId to the fireCallback of whichever Registerer the shared reference holds
 * when fire runs.
 */
package unnamed

import kotlin.jvm.internal.Ref

class RegistrationFirer(
    private val registerer: Ref.ObjectRef<Registerer>,
    private val newRegistrationId: String,
) {
  suspend fun fire() {
        registerer.element.fireCallback(newRegistrationId)
  }
}
