/*
 * Replays eK0.a with the captured arguments when the composer invokes it. It always passes the
 * stored changed value, with its lowest bit set, through AN2.d0.
 */
package unnamed

class ComposableLambda(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val interactionSource: Yi1,
    private val content: vM,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        eK0.a(onClick, modifier, enabled, interactionSource, content, composer, AN2.d0(changed or 1))
    }
}
