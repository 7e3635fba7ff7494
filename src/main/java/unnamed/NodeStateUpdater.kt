/*
 * Applies a value to a layout node, and mode selects how. Mode 0 sets the holder's parent context.
 * Mode 1 installs content built from a two-argument function. Any other mode attaches the node's
 * state and brings its policy up to date.
 */
package unnamed

import androidx.compose.ui.node.a as LayoutNode

class NodeStateUpdater(
    val holder: NodeStateHolder,
    val mode: Int,
) : (LayoutNode, Any?) -> Unit {
    override fun invoke(
        node: LayoutNode,
        value: Any?,
    ) {
        when (mode) {
            0 -> holder.state().parentContext = value as ParentContext
            1 -> {
                val state = holder.state()
                node.W(NodeContentHolder(state, value as Function2<*, *, *>, state.measureScope))
            }
            else -> {
                // The state is created once and stored on the node, so later calls reuse it.
                var state = node.J
                if (state == null) {
                    state = NodeState(node, holder.policy)
                    node.J = state
                }
                holder.currentState = state
                holder.state().syncState()
                val current = holder.state()
                val policy = holder.policy
                // This is a reference comparison, so only a different policy instance triggers a
                // new applyPolicy and LayoutNode.Q.
                if (current.policy !== policy) {
                    current.policy = policy
                    current.applyPolicy(false)
                    LayoutNode.Q(current.root, false, 3)
                }
            }
        }
    }
}
