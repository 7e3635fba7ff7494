/*
 * Binds one keyed result callback to lifecycle events. On start it stores the callback and
 * contract in the registry and delivers waiting results: first a raw one from the pending map,
 * then a saved PendingResult from the bundle, parsed by the contract. On stop only the callback
 * entry is removed; on destroy the key is unregistered.
 */
package unnamed

import android.os.Bundle

/** Подключает обработчик результата к событиям жизненного цикла и доставляет отложенные результаты. */
class LifecycleResultObserver(
    private val registry: ResultRegistry,
    private val key: String,
    private val callback: ResultCallback,
    private val contract: ResultContract,
) : LifecycleEventListener {

    override fun onLifecycleEvent(source: LifecycleSource, event: LifecycleEvent) {
        val callbacks = registry.callbacksByKey
        if (LifecycleEvent.ON_START == event) {
            callbacks[key] = RegisteredCallback(callback, contract)
            val pendingResults = registry.pendingResults
            if (pendingResults.containsKey(key)) {
                val result = pendingResults[key]
                pendingResults.remove(key)
                callback.onResult(result)
            }
            val bundle: Bundle = registry.pendingResultBundle
            val pending = ChangedBits.readParcelable(key, bundle) as PendingResult?
            if (pending != null) {
                // The entry is removed before delivery so a later start cannot replay it.
                bundle.remove(key)
                callback.onResult(contract.parseResult(pending.resultCode, pending.data))
            }
        } else if (LifecycleEvent.ON_STOP == event) {
            callbacks.remove(key)
        } else if (LifecycleEvent.ON_DESTROY == event) {
            registry.unregister(key)
        }
    }
}
