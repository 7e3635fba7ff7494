/*
 * Restart block that reruns ComposableRecomposer.recompose with the captured model, clipShape and
 * modifier; bit 0 is forced into changed first, e.g. 6 becomes 7.
 */
package unnamed

class RecomposeLambda(
    @JvmField val model: ProgressModel,
    @JvmField val clipShape: Long,
    @JvmField val modifier: ComposeModifier,
    @JvmField val changed: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, flags: Int) {
        val resultChanged = ChangedBits.updateChangedFlags(
            changed or 0x1
        )
        ComposableRecomposer.recompose(
            this.model,
            this.clipShape,
            modifier,
            composer,
            resultChanged
        )
    }
}
