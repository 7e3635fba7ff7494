/*
 * Describes three changes to a composition's node tree and slot table, with kind choosing the
 * behavior: inserting a freshly built node, attaching that node to its parent, or replacing a
 * stored slot value. Each apply reads its inputs from OperationArgs by slot position, and the two
 * name methods label those positions for the same kind. Each shared instance passes counts that
 * match what its apply reads; for example, INSERT_NODE passes 1 and 2, and kind 0 reads one int
 * and two objects.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode
import kotlin.jvm.functions.Function0

class ComposerOperation(
    paramA: Int,
    paramB: Int,
    @JvmField val kind: Int
) : ChangeOperation(paramA, paramB) {

    override fun intParamName(i: Int): String
    {
        return when (kind) {
            0 -> {
                if (AnnotationUtils.indexEquals(i,0)) return "insertIndex"
                else return super.intParamName(i)
            }
            1 -> {
                if (AnnotationUtils.indexEquals(i,0)) return "insertIndex"
                else return super.intParamName(i)
            }
            else -> {
                if (AnnotationUtils.indexEquals(i,0)) return "groupSlotIndex"

                else return super.intParamName(i)
            }
        }

    }

    override fun objParamName(i: Int): String {
        return when (kind) {
            0 -> {
                if (ChangedBits.indexEquals(i, 0)) return "factory"
                else if (ChangedBits.indexEquals(i, 1)) return "groupAnchor"
                else return super.objParamName(i)
            }
            1 -> {
                if (ChangedBits.indexEquals(i, 0)) return "groupAnchor"
                else return super.objParamName(i)
            }
            else -> {
                if (ChangedBits.indexEquals(i, 0)) return "value"
                else return super.objParamName(i)
            }
        }
    }

    override fun apply(
        state: OperationArgs,
        applier: NodeApplier,
        slots: SlotTableWriter,
        context: ModuleContext
    )
    {
        when (kind) {
            0 -> {
                // Calls the factory to build the node and stores it in the group found through the
                // anchor. It then moves the applier down so that later changes target the new
                // node.
                val node: Any? = (state.getObject(0) as Function0<*>).invoke()
                val groupAnchor = state.getObject(1) as GroupAnchor
                // insertIndex is read but not used here
                state.getInt(0)
                slots.updateNode(slots.anchorIndex(groupAnchor), node)
                applier.down(node)
            }

            1 -> {
                val groupAnchor = state.getObject(0) as GroupAnchor
                val insertIndex: Int = state.getInt(0)
                // The applier goes up first so that current is the parent, which then receives the
                // stored node at insertIndex.
                applier.up()
                val node = slots.node(slots.anchorIndex(groupAnchor)) as LayoutNode
                (applier.current as LayoutNode).insertAt(insertIndex, node)
            }

            else -> {
                val value = state.getObject(0)
                val groupSlotIndex: Int = state.getInt(0)
                // A new remember listener is queued for remembering before the slot is
                // overwritten. The previous value that setSlot returns is then either queued for
                // forgetting or, if it is a scope entry, released and cleared.
                if (value is RememberListenerHolder) {
                    (context.remembering as ArrayList<Any?>).add(value.listener)
                }
                val old = slots.setSlot(slots.currentGroup, value, groupSlotIndex)
                if (old is RememberListenerHolder) {
                    (context.forgetting as ArrayList<Any?>).add(old.listener)
                } else if (old is RecomposeScopeEntry) {
                    old.owner?.release()
                    old.owner = null
                    old.block = null
                    old.trackedInstances = null
                }
            }
        }
    }

    companion object {
        @JvmField
        val INSERT_NODE = ComposerOperation(1, 2, 0)

        @JvmField
        val POST_INSERT_NODE = ComposerOperation(1, 1, 1)

        @JvmField
        val UPDATE_VALUE = ComposerOperation(1, 1, 2)
    }
}
