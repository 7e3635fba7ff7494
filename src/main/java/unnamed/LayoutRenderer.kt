/*
 * Function object that holds layout arguments and, when invoked with a composer, forwards them all
 * with that composer to BitUtils.renderLayout. The changed argument it receives does not reach the
 * call.
 */
package unnamed

internal class LayoutRenderer(
    val theme: ComposeModifier,
    val state: FlowSource2,
    val navigator: InsetValues,
    val animated: Boolean,
    val scroll: ScrollConfig,
    val clipped: Boolean,
    val density: Int,
    val scale: Float,
    val padding: TraderIdRepository,
    val border: BorderConfig,
    val onLayout: (Any) -> Unit,
    val background: BackgroundConfig,
    val elevation: ContentFunction,
    val flags: Int,
    val seed: Int
) : (UiComposer, Int) -> Unit {

    override operator fun invoke(composer: UiComposer, changed: Int) {
        changed.toInt()
        // flags gets its lowest bit set before ChangedBits.updateFlags, while seed goes through
        // ChangedBits.updateFlags unchanged. ContentRenderer, by contrast, passes seed as stored.
        BitUtils.renderLayout(
            theme,
            state,
            navigator,
            animated,
            scroll,
            clipped,
            density,
            scale,
            padding,
            border,
            onLayout,
            background,
            elevation,
            composer,
            ChangedBits.updateFlags(flags or 1),
            ChangedBits.updateFlags(seed)
        )
    }
}
