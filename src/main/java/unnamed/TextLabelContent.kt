/*
 * Draws a text label from a composable lambda whose kind picks the layout. Kind 0 draws the label
 * in a theme color with a fixed style. Any other kind places the label centered inside a layout
 * measured by BoxMeasure.c and built step by step on the composer. Both read RobotColors from
 * LocalTheme inside an R/r pair and pass the label as the first argument to TextComposables.b. The
 * receiver, composer and change flags arrive untyped and are cast, so arguments of the wrong type
 * throw ClassCastException.
 */
package unnamed

import androidx.compose.foundation.layout.FillElement

class TextLabelContent(val label: String, val kind: Int) : ly0 {

    override operator fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (this.kind) {
            0 -> {
                val scope = receiver as AnimatedScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // R(-984099018) and r(false) bracket the theme read and must stay paired, in this
                // order.
                composer.R(-984099018)
                val colors = composer.k(LocalTheme.b) as RobotColors
                composer.r(false)
                // Kind 0 draws the label in the h.c color with TextColors.g as its style.
                val color = colors.h.c
                val style = TextColors.g
                TextComposables.b(
                    this.label,
                    null,
                    color,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    0,
                    0x180000,
                    0xFFFA
                )
            }

            else -> {
                val scope = receiver as ButtonScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The draw is skipped only when bit 16 is set, bit 1 is clear and z() is true:
                // changed 16 gives 16 and 17 = 16 and may skip, while 17 gives 17 and always
                // draws.
                if ((changed and 0x11) == 16 && composer.z()) {
                    composer.L()
                } else {
                    val modifier = EmptyModifier
                    val fill: FillElement = androidx.compose.foundation.layout.c.c
                    composer.R(733328855)
                    val measurePolicy = BoxMeasure.c(ParserQualifier.topStart, false, composer)
                    composer.R(-1323940314)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val factory = NodeUpdaters.b
                    val content = LayoutUtils.M(fill)
                    composer.U()
                    // When O is set, the factory is handed to m; otherwise f0 is called instead,
                    // and the setters below run in both cases.
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.f0()
                    }
                    ComposerSetter.g(composer, measurePolicy, NodeUpdaters.e)
                    ComposerSetter.g(composer, localMap, NodeUpdaters.d)
                    val setKeyHash = NodeUpdaters.f
                    // The key hash is written only when O is set or H() no longer matches keyHash.
                    if (composer.O || composer.H() != keyHash) {
                        ComposeRuntime.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.v(0, content, ContentFunction(composer), composer, 2058660585)
                    // The empty modifier goes through c.d with 1f and is then aligned with
                    // ParserQualifier.center, so the label is centered while the outer layout is
                    // measured with topStart.
                    val textModifier = androidx.compose.foundation.layout.b.a.a(
                        androidx.compose.foundation.layout.c.d(modifier, 1f),
                        ParserQualifier.center
                    )
                    val textAlign = TextAlignUtils(3)
                    val baseStyle = TextColors.o
                    composer.R(-984099018)
                    val colors = composer.k(LocalTheme.b) as RobotColors
                    composer.r(false)
                    // The style starts from TextColors.o and takes its new value from the theme's
                    // c.b.
                    val style = TextStyleHolder.a(baseStyle, colors.c.b, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                    TextComposables.b(
                        this.label,
                        textModifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        textAlign,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        65020
                    )
                    // Comes after the text call and ends the sequence begun at R(733328855); the
                    // text call must stay between the two.
                    ComposeRuntime.x(composer, false, true, false, false)
                }
            }
        }
        // Both kinds, and the skip path as well, return Unit.
        return Unit
    }
}
