/*
 * Holds one of two composable calls and replays it when invoked with a composer; variant picks
 * which. Variant 0 draws a toggle button with a click callback. Variant 1 renders a ScreenState,
 * and its constructor sets the variant, so the right cast in invoke follows from which constructor
 * was used.
 */
package unnamed

class ComposeLambda2 : Function2<Composer, Int, Unit> {
    val variant: Int
    val target: Any
    val enabled: Boolean
    val changed: Int

    constructor(state: ScreenState, enabled: Boolean, changed: Int) {
        variant = 1
        target = state
        this.enabled = enabled
        this.changed = changed
    }

    constructor(enabled: Boolean, onClick: Function0<Unit>, changed: Int) {
        variant = 0
        this.enabled = enabled
        target = onClick
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (variant) {
            // The stored changed value is used, not changedFlags; variant 0 passes it with bit 1
            // set but without going through updateChangedFlags.
            0 -> ToggleComposables.toggleButton(enabled, target as Function0<Unit>, composer, changed or 1)
            else -> {
                val flags = ChangedBits.updateChangedFlags(changed or 1)
                AppUtils2.renderState(target as ScreenState, enabled, composer, flags)
            }
        }
    }
}
