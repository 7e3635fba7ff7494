/*
 * Suspending block that reads the owner's current value and scroll offset, asks the owner for a
 * snap target, then animates to that target if the owner's predicate accepts it, or back to the
 * current value if not. Both branches use default mutate priority and an OffsetUpdateBlock built
 * from the same owner and offset.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AnimateOffsetCoroutine(
    private val owner: OffsetAnimatable,
    private val offset: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentValue = this.owner.valueState.value
        val scrollOffset = this.owner.getScrollOffset()
        // NaN marks an offset that has not been set yet, so the block throws instead of computing
        // a target from it.
        if (java.lang.Float.isNaN(scrollOffset.value())) {
            throw IllegalStateException(
                "The offset was read before being initialized. " +
                        "Did you access the offset in a phase before layout, " +
                        "like effects or composition?"
            )
        }
        val snapTarget = this.owner.computeTarget(
            scrollOffset.value(),
            this.offset,
            currentValue
        )
        if (this.owner.predicate(snapTarget)) {
            this.owner.animateTo(
                snapTarget,
                MutatePriority.Default,
                OffsetUpdateBlock(this.owner, this.offset)
            )
        } else {
            this.owner.animateTo(
                currentValue,
                MutatePriority.Default,
                OffsetUpdateBlock(this.owner, this.offset)
            )
        }
    }
}
