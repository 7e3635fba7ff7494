package unnamed

import kotlin.jvm.internal.Ref

/**
 * Applies a transform to shared current data under a suspending lock during initialization,
 * writing and storing the result only when it differs.
 */
class DataStoreUpdater(
    val initializerState: SuspendMutex,
    val initializationComplete: Ref.BooleanRef,
    val currentData: Ref.ObjectRef<Any?>,
    val api: DataWriter,
) : InitializerApi {
    override suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        val lock = initializerState as SuspendMutexImpl
        lock.lock(null)
        try {
            check(!initializationComplete.element) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }

            val newState = transform(currentData.element)
            // Comparison uses equals, so an equal new state causes no write; the write happens
            // before the shared reference changes.
            if (newState != currentData.element) {
                api.writeData(newState, false)
                currentData.element = newState
            }
            return currentData.element
        } finally {
            lock.unlock(null)
        }
    }
}
