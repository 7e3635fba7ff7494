/*
 * Runs and drops any pending callbacks against the bridge's current state, marks initialization
 * done, and returns the final value with its hash and the bridge's current version.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun sharedStateCoroutine(
    bridge: ActionBridge,
    stateHolder: StateHolder
): DataStoreValue {
    val lock = CoroutineCalls.createLock()
    val initialized = Ref.BooleanRef()
    val currentValue = Ref.ObjectRef<Any?>()
    currentValue.element = bridge.readState(true).value
    val callbackScope = CallbackScope(lock, initialized, currentValue, bridge)
    // Pending callbacks run once and are then dropped
    val callbacks = stateHolder.callbacks
    if (callbacks != null) {
        for (callback in callbacks) {
            callback.invoke(callbackScope)
        }
    }
    stateHolder.callbacks = null
    // The flag is set while holding the same lock that was handed to CallbackScope.
    lock.acquire(null)
    try {
        initialized.element = true
    } finally {
        lock.release(null)
    }
    val value = currentValue.element
    // A null value gets hash 0.
    val hash = value?.hashCode() ?: 0
    val version = bridge.versionTracker().current()
    return DataStoreValue(hash, value, version)
}
