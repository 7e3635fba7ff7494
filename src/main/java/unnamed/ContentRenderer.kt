/*
 * Function object that stores the rendering arguments and, when called with a composer, passes
 * them along with that composer to CompletableFactory.renderContent. The changed argument it
 * receives does not reach the call.
 */
package unnamed

internal class ContentRenderer(
    val theme: ComposeModifier,
    val options: ContentOptions,
    val callbacks: InsetValues,
    val enabled: Boolean,
    val shape: ContentShape,
    val colors: VerticalAlignment,
    val typography: ContentTypography,
    val visible: Boolean,
    val onDismiss: (Any) -> Unit,
    val flags: Int,
    val seed: Int
) : (UiComposer, Int) -> Unit {

    override operator fun invoke(composer: UiComposer, changed: Int) {
        changed.toInt()
        // Sets the lowest bit of flags before it goes through ChangedBits.updateFlags; seed is
        // passed on as stored.
        CompletableFactory.renderContent(
            theme,
            options,
            callbacks,
            enabled,
            shape,
            colors,
            typography,
            visible,
            onDismiss,
            composer,
            ChangedBits.updateFlags(flags or 1),
            seed
        )
    }
}
