package unnamed

import androidx.compose.ui.modifier.ModifierLocalConsumer
import kotlin.jvm.internal.Lambda

class ComposeLambda3(
    @JvmField val obj: LayoutNode2,
    @JvmField val method: Int
) : Function0<Unit>, Lambda<Unit>(0) {
    override fun invoke() {
        // method picks the action, and 0 marks obj dirty.
        when (method) {
            0 -> obj.markDirty()
            // Every other value forwards the modifier-local update to the node's element.
            else -> (obj.element as ModifierLocalConsumer).onModifierLocalsUpdated(obj)
        }
    }
}
