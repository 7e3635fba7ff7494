/*
 * Title-row content for a toolbar. hideDivider decides whether a spacer comes before the title or
 * after it. The title uses the theme's primary text colour with alpha taken from alphaState, and
 * is weighted within the row scope p1.
 */
package unnamed

internal class ToolbarWithBackIconContent(
    val alphaState: FloatState,
    val hideDivider: Boolean,
    val title: String,
    val titleTextRes: Int,
    val onBackClick: TextStyleHolder
) : ComposeFunction3<ButtonScope, UiComposer, Int, Unit> {
    override fun invoke(p1: ButtonScope, p2: UiComposer, p3: Int) {
        var changed = p3
        // When the bits of p3 under mask 6 are clear, 4 is added if the composer reports that p1
        // changed, and 2 otherwise.
        if ((p3 and 6) == 0) {
            changed = p3 or if (p2.changed(p1)) 4 else 2
        }
        // The body is skipped only if the bits under 0x13 equal 18. With p3 = 16, an unchanged p1
        // gives 18 and may skip; a changed p1 gives 20, which masks to 16, so the body is
        // rendered.
        if ((changed and 0x13) == 18 && p2.isSkipping()) {
            p2.skipToGroupEnd()
        } else {
            p2.startReplaceGroup(-2118058967)
            val modifier = EmptyModifier
            if (!hideDivider) {
                SpacerComposable.spacer(
                    p2,
                    androidx.compose.foundation.layout.c.j(modifier, Dimens.startSpacing)
                )
            }
            p2.endGroup(false)

            val fh = ScopeModifiers.weighted(p1, modifier)

            p2.startReplaceGroup(-984099018)
            val colors = p2.consume(LocalTheme.localColors) as RobotColors
            p2.endGroup(false)
            val textColor = colors.text.primary
            TextComposable.text(
                title,
                fh,
                ColorMath.withAlpha((alphaState.value as Number).toFloat(), textColor),
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlignUtils(titleTextRes),
                0L,
                0,
                false,
                0,
                0,
                null,
                onBackClick,
                p2,
                0,
                0,
                65016
            )

            if (hideDivider) {
                // The trailing spacer's size is twice iconPadding plus iconSize.
                val dividerHeight = Dimens.iconSize
                SpacerComposable.spacer(
                    p2,
                    androidx.compose.foundation.layout.c.j(modifier, Dimens.iconPadding * 2 + dividerHeight)
                )
            }
        }
    }
}
