/*
 * Suspending action that fires the callback of whichever registerer the ref holds at call time,
 * passing null.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ResumeRegisterer(
    private val registerer: Ref.ObjectRef<CallbackRegisterer>
) {
    suspend fun invoke() {
        registerer.element.fireCallback(null)
    }
}
