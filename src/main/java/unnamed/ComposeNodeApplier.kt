/*
 * Node operation that moves the slot editor to position 0 through LayoutUtils and then commits it.
 * It has one shared instance built with 0, 0 and 3.
 */
package unnamed

class ComposeNodeApplier(first: Int, second: Int, third: Int): NodeOperation(
    first, second, third
) {
    override fun applyChanges(args: OperationArgs, applier: NodeApplier<*>?, slots: SlotEditor, context: ModuleContext) {
        // Casting a null applier to a non-null type throws here.
        LayoutUtils.skipUntilPosition(slots, applier as NodeApplier<Any?>, 0)
        slots.commit()
    }

    companion object {
        @JvmField
        val instance: ComposeNodeApplier = ComposeNodeApplier(
            0,
            0,
            3
        )
    }
}
