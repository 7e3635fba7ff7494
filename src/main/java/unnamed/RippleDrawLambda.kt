/*
 * Render callback that forwards its captured image arguments, the composer and updated change
 * flags to one render call.
 */
package unnamed

class RippleDrawLambda(
    private val source: ImageRenderer,
    private val name: String,
    private val state: Modifier2,
    private val callback: ContentAlignment,
    private val style: ScaleMode,
    private val alpha: Float,
    private val shape: ColorFilterHolder,
    private val flags: Int,
    private val index: Int,
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, changed: Int) {
        // The incoming changed value is not used; the stored flags with bit 0 set go through the
        // update call instead.
        ResourceCloser.render(
            source,
            name,
            state,
            callback,
            style,
            alpha,
            shape,
            composer,
            ChangeFlags.update(flags or 1),
            index
        )
    }
}
