/*
 * Helpers for walking Compose modifier nodes. addLayoutNodeChildren and popNode treat a NodeVector
 * as a stack, and findLayoutModifierNode searches a node and its delegate chain for a
 * LayoutNodeModifier. The remaining functions reach a node's coordinator, layout node and owner,
 * throwing IllegalStateException when the node is detached or has no owner.
 */
package unnamed

fun addLayoutNodeChildren(vector: NodeVector, node: ModifierNodeBase2) {
    val children = getLayoutNode(node).u()
    // Children are pushed from last to first, so popNode, which removes the last element, returns
    // them in child order.
    var index = children.size
    if (index > 0) {
        index--
        val content = children.content
        do {
            vector.add((content[index] as androidx.compose.ui.node.a).H.e)
            index--
        } while (index >= 0)
    }
}

fun popNode(vector: NodeVector?): ModifierNodeBase2? {
    return if (vector != null && !vector.isEmpty()) {
        vector.removeAt(vector.size - 1) as ModifierNodeBase2
    } else {
        null
    }
}

fun findLayoutModifierNode(node: ModifierNodeBase2): LayoutNodeModifier? {
    if ((node.kindSet and 2) != 0) {
        if (node is LayoutNodeModifier) {
            return node
        }
        if (node is BaseInputHandler) {
            var currentNode = node.delegate
            while (currentNode != null) {
                if (currentNode is LayoutNodeModifier) {
                    return currentNode
                }
                // A delegating node that carries the kind bit is entered through its delegate; any
                // other node moves on to its child.
                currentNode = if (currentNode is BaseInputHandler && (currentNode.kindSet and 2) != 0) {
                    currentNode.delegate
                } else {
                    currentNode.child
                }
            }
        }
    }

    return null
}

fun getCoordinatorFor(i: AttachableNode, kind: Int): ViewHost {
    var currentLayoutNode = (i as ModifierNodeBase2).cornerRadius.coordinator!!
    // When the node is its coordinator's tail and kind includes the node itself, the wrapped
    // coordinator is returned instead.
    if (currentLayoutNode.tailNode() == i && NodeKindUtils.includesSelf(kind)) {
        currentLayoutNode = currentLayoutNode.wrapped!!
    }
    return currentLayoutNode
}

fun getLayoutNode(i: AttachableNode): androidx.compose.ui.node.a {
    val coordinator = (i as ModifierNodeBase2).cornerRadius.coordinator
        ?: throw IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?")
    return coordinator.layoutNode
}

fun getOwner(i: AttachableNode): NodeOwner {
    return getLayoutNode(i).t
        ?: throw IllegalStateException("This node does not have an owner.")
}
