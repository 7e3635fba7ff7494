/*
 * Supplies a Bundle for saved state in one of two modes. One copies the owner's current state
 * source, and the other records a set of class names to restore.
 */
package unnamed

import android.os.Bundle

public class SavedStateProvider2 private constructor(
    public val kind: Int,
    public val target: Any,
) : StateBundleProvider {

    /**
     * Registers itself with the registry under the restarter key, starting from an empty
     * insertion-ordered set of class names.
     */
    public constructor(registry: ObservedTarget) : this(1, LinkedHashSet<String>()) {
        registry.registerProvider("androidx.savedstate.Restarter", this)
    }

    public constructor(owner: RegistryOwner) : this(0, owner)

    public override fun getBundle(): Bundle = when (kind) {
        0 -> run {
            val bundle = Bundle()
            // The state source must be non-null at call time; a null value throws here.
            bundle.putAll((target as RegistryOwner).stateSource()!!)
            bundle
        }

        else -> run {
            val bundle = Bundle()
            // Class names are written in the order they were added to the set.
            bundle.putStringArrayList("classes_to_restore", ArrayList(target as LinkedHashSet<String>))
            bundle
        }
    }
}
