/*
 * Forwards every node event to callback, which must be set to a function taking a NodeEvent before
 * any event arrives.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class Function1Observer : ModifierNodeBase2(), NodeEventHandler {
    @JvmField
    var callback: Lambda<*>? = null

    override fun onEvent(rl: NodeEvent) {
        (callback as Function1<NodeEvent, Any?>).invoke(rl)
    }
}
