/*
 * Describes an operation whose single object argument, slot 0, is an array of nodes. Applying it
 * inserts each node through the applier, in array order.
 */
package unnamed

class NodesSpec(groups: Int, slots: Int, parentSlot: Int) : SlotSpecBase(groups, slots, parentSlot) {
    @Suppress("UNCHECKED_CAST")
    override fun applyNodes(reader: OperationArgs, applier: NodeApplier, writer: SlotEditor, values: ModuleContext) {
        val nodes = reader.objectAt(0) as Array<Any?>
        nodes.forEach { node -> applier.insert(node) }
    }

    override fun describeSlot(slot: Int): String {
        // Slot 0 is named "nodes"; every other slot uses the base class's name.
        return if (ChangedBits.sameParameter(slot, 0)) "nodes" else super.describeSlot(slot)
    }

    companion object {
        @JvmField
        val DEFAULT = NodesSpec(0, 1, 1)
    }
}
