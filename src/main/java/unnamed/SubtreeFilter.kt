/*
 * Traversal callback that records a hovered PointerHoverIconNode in the shared ref; a hovered node
 * with an overridden icon also stops descent into its children.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class SubtreeFilter(private val result: Ref.ObjectRef<PointerHoverIconNode?>): Lambda<Any>(1), Function1<Any, Any> {
    override fun invoke(node: Any): Any {
        node as PointerHoverIconNode
        var traversal = TraversalResult.ContinueTraversal
        if (node.isHovered) {
            // Each hovered node visited later overwrites this, so the ref ends up holding the last
            // hovered node reached.
            result.element = (node as PointerHoverIconNode)
            if (node.isIconOverridden) {
                traversal = TraversalResult.SkipSubtreeAndContinueTraversal
            }
        }
        return traversal
    }
}
