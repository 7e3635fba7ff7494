/*
 * Turns minimum and maximum line counts for a text style into height bounds in dp. It resolves the
 * style, loads its font, and measures one-line and two-line sample text to get the line height and
 * the spacing between lines. Each result is remembered, so it is computed again only when density,
 * font resolver, style, layout direction or the loaded font change.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class SpacingLambda(
    private val first: Int,
    private val last: Int,
    private val spec: TextStyleHolder
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Validation runs first, so invalid limits are reported even when the modifier would not
        // be needed.
        LineLimits.validateMinMaxLines(first, last)
        // 1 and Int.MAX_VALUE mean that no line limit is set
        if (first == 1 && last == Int.MAX_VALUE) {
            return Modifier
        }

        val density = LocalDensity.current
        val fontFamilyResolver = LocalFontFamilyResolver.current
        val direction = LocalLayoutDirection.current

        val resolvedStyle = remember(spec, direction) {
            MethodNameResolver.resolveDefaults(spec, direction)
        }
        val textStyle = resolvedStyle.spanStyle
        val weight = textStyle.fontWeight ?: FontWeight.Normal
        val style = textStyle.fontStyle?.value ?: 0
        val synthesis = textStyle.fontSynthesis?.value ?: 1

        // Its value is a key of both measurements below, so they are measured again once the font
        // finishes loading.
        val fontState: State<Any> = remember(fontFamilyResolver, resolvedStyle) {
            fontFamilyResolver.loadFont(textStyle.fontFamily, weight, style, synthesis)
        }

        val lineHeight = remember(density, fontFamilyResolver, spec, direction, fontState.value) {
            TextMetrics.measure(
                resolvedStyle,
                density,
                fontFamilyResolver,
                TextMetrics.sampleText,
                1
            ).toInt()
        }
        val twoLineHeight =
            remember(density, fontFamilyResolver, spec, direction, fontState.value) {
                TextMetrics.measure(
                    resolvedStyle,
                    density,
                    fontFamilyResolver,
                    TextMetrics.sampleText + "\n" + TextMetrics.sampleText,
                    2
                ).toInt()
            }
        // Spacing is the second line's added height, which keeps any extra height of the first
        // line out of it.
        val lineSpacing = twoLineHeight - lineHeight

        // Example: with first = 3, lineHeight = 20 and twoLineHeight = 46, the spacing is 26 and
        // the minimum height is 2 × 26 + 20 = 72 pixels.
        val minHeight = if (first != 1) (first - 1) * lineSpacing + lineHeight else null
        // A limit that was not set stays null and becomes Dp.Unspecified in the call below.
        val maxHeight = if (last != Int.MAX_VALUE) (last - 1) * lineSpacing + lineHeight else null
        return androidx.compose.foundation.layout.c.f(
            with(density) { minHeight?.toDp() ?: Dp.Unspecified },
            with(density) { maxHeight?.toDp() ?: Dp.Unspecified }
        )
    }
}
