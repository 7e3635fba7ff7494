/*
 * Walks upward from a candidate, first along its own node chain above it and then along each
 * parent layout node's chain from the tail, until a BetFilter is reached through nodes of kind
 * 0x400. It then runs searchChildren on the candidate in the given direction inside the owner's
 * focus transaction. The result is turned into a Boolean, and two of its outcomes set the shared
 * found flag. Once the try block is entered, the transaction is ended in finally on every path.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import kotlin.jvm.internal.Ref

/**
 * Called for each candidate of a focus search: looks up the candidate's nearest focus target
 * ancestor and runs the custom focus request on the candidate inside a focus transaction.
 */
class FilterContext(
    val node: BetFilter,
    val owner: FilterOwner,
    val direction: Int,
    val found: Ref.BooleanRef
) : (BetFilter) -> Boolean {
    override fun invoke(p: BetFilter): Boolean {
        // The search's own node is never its own candidate, so it yields false.
        if (p == node) {
            return false
        }
        val self = p.node
        if (!self.isAttached) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        // The walk starts at the parent, not at the candidate itself.
        var current: NodeBase? = self.parent
        var layout: LayoutNode? = NodeCoordinatorUtils.getLayoutNode(p)
        var ancestor: NodeBase? = null
        // 0x400 is the focus target kind.
        outer@ while (layout != null) {
            // A layout node whose aggregate child kinds lack 0x400 is skipped without visiting its
            // nodes.
            if ((layout.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                while (current != null) {
                    if ((current.kindSet and 0x400) != 0) {
                        var candidate: NodeBase? = current
                        var vector: NodeVector? = null
                        // A BaseInputHandler of kind 0x400 is searched through its delegate chain.
                        // With exactly one matching delegate, the walk continues from it. With two
                        // or more, all are gathered into the vector. For example, delegates
                        // A(0x400), B, C(0x400) give count 2 and vector [A, C].
                        while (candidate != null) {
                            if (candidate is BetFilter) {
                                ancestor = candidate
                                break@outer
                            }
                            if ((candidate.kindSet and 0x400) != 0 && candidate is BaseInputHandler) {
                                var delegate: NodeBase? = candidate.firstDelegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (vector == null) {
                                                vector = NodeVector(arrayOfNulls<NodeBase>(16))
                                            }
                                            if (candidate != null) {
                                                vector.add(candidate)
                                                candidate = null
                                            }
                                            vector.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) continue
                            }
                            candidate = NodeCoordinatorUtils.findParentNode(vector)
                        }
                    }
                    current = current.parent
                }
            }
            // The next layout node is searched from the tail of its node chain.
            layout = layout.parent
            current = layout?.nodes?.tail
        }
        if (ancestor == null) {
            throw IllegalStateException("Focus search landed at the root.")
        }
        val transaction = owner.focusTransaction
        try {
            if (transaction.inProgress) FocusTransaction.begin(transaction)
            transaction.inProgress = true
            // Ordinals 1 and 3 set found and return true, 2 returns true, and 0 defers to matches.
            // Any other ordinal throws.
            return when (StringUtils.ordinalOf(BetFilterUtils.searchChildren(p, direction))) {
                0 -> BetFilterUtils.matches(p)
                1 -> { found.element = true; true }
                2 -> true
                3 -> { found.element = true; true }
                else -> throw UnexpectedOrdinalException(0)
            }
        } finally {
            FocusTransaction.end(transaction)
        }
    }
}
