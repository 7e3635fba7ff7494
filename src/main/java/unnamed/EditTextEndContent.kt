/*
 * Renders the trailing icon button of a text field. It wraps the click callback in a remembered
 * ActionLambda, pads the button on one side, and passes an icon body built from the enabled flag.
 */
package unnamed

// Trailing icon button content for EditTextWithEndContent.
class EditTextEndContent(
    val onTrailingClick: () -> Unit,
    val enabled: Boolean
) : ComposeFunction3 {

    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(5004770)
            // The wrapper is rebuilt only when onTrailingClick changes or nothing has been
            // remembered yet. The button therefore gets the same onClick instance across
            // recompositions.
            val clickChanged = composer.changed(onTrailingClick)
            var remembered = composer.rememberedValue()
            if (clickChanged || remembered === ComposerMarkers.EMPTY) {
                remembered = ActionLambda(4, onTrailingClick)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composer.endGroup(false)
            // Of the four padding values, only DimensValue.TRAILING_PADDING in the third slot is
            // non-zero.
            val modifier = androidx.compose.foundation.layout.a.k(
                EmptyModifier.INSTANCE,
                0.0f,
                0.0f,
                DimensValue.TRAILING_PADDING,
                0.0f,
                11
            )
            IconButtons.iconButton(
                onClick,
                modifier,
                false,
                null,
                CaptionText.rememberLambda(
                    composer, -1139304124, EditTextContentLambda(
                        enabled
                    )
                ),
                composer,
                24624
            )
        }
    }
}
