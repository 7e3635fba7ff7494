/*
 * Captures every argument of a TextComposables.drawText call so that the call can be replayed
 * later as a function of a composer and a change mask. Each invoke forwards the stored values
 * unchanged along with the composer it receives. Only the two change-flag words pass through
 * ChangedFlags.update.
 */
package unnamed

class TextLayoutLambda(
    val text: String,
    val style: Modifier2?,
    val start: Long,
    val end: Long,
    val brush: BrushSpec?,
    val spacing: SpacingSpec?,
    val shadow: ShadowSpec?,
    val textSize: Long,
    val textDecoration: TextDecorationSpec?,
    val align: TextStyleFactory?,
    val modifier: Long,
    val textAlign: Int,
    val ensureShape: Boolean,
    val namespaceId: Int,
    val callCount: Int,
    val namespace: Function1<Any?, Unit>,
    val factory: TextStyleLambda,
    val changedFlags: Int,
    val changedFlags1: Int,
    val defaultFlags: Int
) : Function2<ComposerHandle, Int, Unit> {
    // Re-runs the text call with the captured arguments and updated change flags
    override fun invoke(composer: ComposerHandle, changed: Int) {
        // The low bit of the first flags word is forced on before updating, so 6 becomes 7. The
        // second word is updated as it is, and defaultFlags passes through untouched.
        TextComposables.drawText(
            text,
            style,
            start,
            end,
            brush,
            spacing,
            shadow,
            textSize,
            textDecoration,
            align,
            modifier,
            textAlign,
            ensureShape,
            namespaceId,
            callCount,
            namespace,
            factory,
            composer,
            ChangedFlags.update(changedFlags or 1),
            ChangedFlags.update(changedFlags1),
            defaultFlags
        )
    }
}
