/*
 * Fires the referenced registerer's callback with a null argument.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun RegisterCallbackCoroutine(
    registerer: Ref.ObjectRef<CallbackRegisterer>
) {
    registerer.element.fireCallback(null)
}
