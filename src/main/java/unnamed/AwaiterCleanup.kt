package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Removes the captured awaiter from the registry once it is no longer waiting.
 */
class AwaiterCleanup(
    @JvmField val registry: AwaiterRegistry,
    @JvmField val awaiterRef: Ref.ObjectRef<Awaiter>
) : Lambda<Unit>(1), (Throwable?) -> Unit {

    /**
     * Runs on completion or cancellation and removes the awaiter under the registry lock, so the
     * list is never changed while another thread iterates it.
     */
    override fun invoke(cause: Throwable?) {
        val registry = this.registry
        synchronized(registry.lock) {
            // A null ref means the awaiter was never assigned, and this throws instead of removing
            // nothing.
            val awaiter: Awaiter = awaiterRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property awaiter has not been initialized")
            registry.awaiters.remove(awaiter)
        }
    }
}
