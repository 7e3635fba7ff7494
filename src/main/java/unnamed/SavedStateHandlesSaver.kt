/*
 * Saves and restores state-handle bundles: restoreState pulls the registry's stored bundle once,
 * and saveState merges it with each handle's current bundle.
 */
package unnamed

import android.os.Bundle

class SavedStateHandlesSaver(
    val savedStateRegistry: ObservedTarget,
    viewModelStoreOwner: ViewModelStoreHolder,
) : StateSaver {
    private val handles: HandlesViewModel by createLazy(OwnerLambda(viewModelStoreOwner, 24))

    var restoredState: Bundle? = null

    var restored = false

    override fun saveState(): Bundle {
        return Bundle().apply {
            // Restored entries go in first, so a live handle with the same key overwrites them.
            restoredState?.let { putAll(it) }

            handles.stateHandles.forEach { (key, entry) ->
                val bundle = entry.stateSaver.saveState()
                // A bundle that is the shared Bundle.EMPTY instance is not written.
                if (bundle != Bundle.EMPTY) {
                    putBundle(key, bundle)
                }
            }
            // Clearing the flag lets the next restoreState consume the registry again.
            restored = false
        }
    }

    fun restoreState() {
        if (restored) {
            return
        }
        val savedState =
            savedStateRegistry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider")

        restoredState =
            Bundle().apply {
                restoredState?.let { putAll(it) }
                savedState?.let { putAll(it) }
            }
        restored = true

        // Makes sure the handles view model is created
        handles
    }
}
