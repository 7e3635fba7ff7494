/*
 * Copies a config node's "enabled" value, possibly null, into a reference the caller shares.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DirectEnabledReader(private val isDirectEnabled: Ref.ObjectRef<Boolean?>) :
    Function1<ConfigNode, Unit> {
    override fun invoke(node: ConfigNode) {
        isDirectEnabled.element = ConfigNodes.safeBool(node, "enabled")
    }
}
