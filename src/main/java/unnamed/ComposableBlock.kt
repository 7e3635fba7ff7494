/*
 * Stores a deferred call and later runs it as a function of a Composer and an Int. The constructor
 * keeps a selector, a function object, three values and an Int. invoke then uses the selector to
 * pick one of four render targets, casts the stored values and passes on the composer with flags
 * derived from the stored Int.
 */
package unnamed

class ComposableBlock : Function2<Composer, Int, Unit> {
    val kind: Int
    val block: Function2<*, *, *>
    val p1: Any?
    val p2: Any?
    val p3: Any?
    val p4: Int

    constructor(
        slot: ComposableSlot,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Int,
    ) {
        // The slot-only constructor always selects the branch that calls render on the stored
        // slot.
        this.kind = 1
        this.block = slot
        this.p1 = p1
        this.p2 = p2
        this.p3 = p3
        this.p4 = p4
    }

    /**
     * The casts are unchecked, so a stored value of the wrong type only fails with
     * ClassCastException when invoke runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ComponentContent.render(
                p1 as ContentState,
                p2 as Function0<Unit>,
                p3 as Modifier,
                block as ComposableSlot,
                composer,
                updateChangedFlags(p4 or 1),
            )

            // Passes the three values to the slot uncast.
            1 -> (this.block as ComposableSlot).render(
                p1,
                p2,
                p3,
                composer,
                updateChangedFlags(p4) or 1,
            )

            2 -> HoverEventChecks.render(
                p1 as HoverState,
                p2 as HoverModifier,
                p3 as HoverMessage,
                block,
                composer,
                updateChangedFlags(p4 or 1),
            )

            else -> applyOptions(
                p1 as SlotState,
                p2 as SlotStyle,
                p3 as SlotModifier,
                block as ComposableSlot,
                composer,
                updateChangedFlags(p4 or 1),
            )
        }
    }

    /**
     * The selector comes from skipCount and the stored Int from ordinal, so any selector other
     * than 0, 1 or 2 reaches applyOptions.
     */
    constructor(
        x: Any?,
        y: Any?,
        z: Any?,
        source: Function2<*, *, *>,
        ordinal: Int,
        skipCount: Int,
    ) {
        this.kind = skipCount
        this.block = source
        this.p1 = x
        this.p2 = y
        this.p3 = z
        this.p4 = ordinal
    }
}
