/*
 * Renders an indicator slot inside a composable: a null argument draws a placeholder box, and any
 * other value is handed to the wrapped content. The changed-flags argument decides whether the
 * whole body can be skipped. Every startReplaceGroup is paired with an endGroup, so the composer's
 * group structure stays balanced. kind selects a branch, and every kind runs the same steps as
 * kind 0.
 */
package unnamed

import androidx.compose.foundation.layout.FillElement

/**
 * content receives the non-null argument cast to IndicatorType; kind only picks the branch in
 * invoke.
 */
class IndicatorContentLambda(@JvmField val content: ComposableBlock, @JvmField val kind: Int) : ComposeFunction3 {

    override fun invoke(obj: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as UiComposer
                val intValue = (changedArg as Number).toInt()
                // If no change state was passed (bits 6 clear), it is computed here: the argument
                // is compared by instance when bit 8 is set, and 4 is added for changed or 2 for
                // unchanged. Example: flags 16 with an unchanged argument become 18, and 18 and
                // 0x13 is 18, so the body is skipped when the composer allows it. A changed
                // argument gives 20, which masks to 16, so the body runs.
                if (((if ((intValue and 6) == 0) intValue or (if (if ((intValue and 8) == 0) composer.changed(obj) else composer.changedInstance(obj)) 4 else 2) else intValue)
                        and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val none = NoneValue
                    // Wraps the argument so null and present values take separate paths.
                    val state: Any = if (obj != null) SomeValue(obj) else none
                    if (state == none) {
                        // For a null argument, the placeholder fills the available space and uses
                        // the bubble's content style, a 20%-alpha tint of the theme's primary
                        // colour and the placeholder shape.
                        composer.startReplaceGroup(1443210565)
                        val fill: FillElement = androidx.compose.foundation.layout.c.c
                        composer.startReplaceGroup(-1643832550)
                        val styled: UiModifier = CommonUtils.styled(fill, (composer.consume(BubbleLocals.style) as BubbleStyle).contentStyle)
                        composer.startReplaceGroup(-984099018)
                        val theme = composer.consume(ThemeLocals.theme) as AppTheme
                        // Closes the group opened for the theme read. The next two endGroup calls
                        // close the modifier group and then the placeholder group, in reverse
                        // order of opening.
                        composer.endGroup(false)
                        val background: UiModifier = androidx.compose.foundation.a.b(styled, ColorUtils.withAlpha(0.2f, theme.colors.primary), IndicatorShapes.placeholder)
                        composer.endGroup(false)
                        PlaceholderBox.render(ModifierSupport.attach(background, null), composer, 0)
                        composer.endGroup(false)
                    } else {
                        if (state !is SomeValue) {
                            throw ComposeErrors.invalidState(1443207316, composer, false)
                        }
                        composer.startReplaceGroup(1443215800)
                        // For a present argument, the wrapped content draws it inside its own
                        // replace group.
                        content.invoke(state.value as IndicatorType, composer, 0)
                        composer.endGroup(false)
                    }
                }
                return Unit
            }
            else -> {
                // Same steps as the kind 0 branch.
                val composer = composerArg as UiComposer
                val intValue = (changedArg as Number).toInt()
                if (((if ((intValue and 6) == 0) intValue or (if (if ((intValue and 8) == 0) composer.changed(obj) else composer.changedInstance(obj)) 4 else 2) else intValue)
                        and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val none = NoneValue
                    val state: Any = if (obj != null) SomeValue(obj) else none
                    if (state == none) {
                        composer.startReplaceGroup(1443210565)
                        val fill: FillElement = androidx.compose.foundation.layout.c.c
                        composer.startReplaceGroup(-1643832550)
                        val styled: UiModifier = CommonUtils.styled(fill, (composer.consume(BubbleLocals.style) as BubbleStyle).contentStyle)
                        composer.startReplaceGroup(-984099018)
                        val theme = composer.consume(ThemeLocals.theme) as AppTheme
                        composer.endGroup(false)
                        val background: UiModifier = androidx.compose.foundation.a.b(styled, ColorUtils.withAlpha(0.2f, theme.colors.primary), IndicatorShapes.placeholder)
                        composer.endGroup(false)
                        PlaceholderBox.render(ModifierSupport.attach(background, null), composer, 0)
                        composer.endGroup(false)
                    } else {
                        if (state !is SomeValue) {
                            throw ComposeErrors.invalidState(1443207316, composer, false)
                        }
                        composer.startReplaceGroup(1443215800)
                        content.invoke(state.value as IndicatorType, composer, 0)
                        composer.endGroup(false)
                    }
                }
                return Unit
            }
        }
    }
}
