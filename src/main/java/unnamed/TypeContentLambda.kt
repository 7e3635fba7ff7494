/*
 * Draws an indicator icon for a given indicator type. The image URL is built from the type and an
 * icon key. Kind 0 uses the indicator's stored iconKey, and any other kind resolves the key from
 * the whole indicator. Both kinds pass the same fill modifier and the same fixed arguments to
 * loadImage, and the changed flags received are not forwarded.
 */
package unnamed

import androidx.compose.foundation.layout.FillElement

class TypeContentLambda(
    val indicator: RobotIndicator,
    val kind: Int
) : ComposeFunction3<IndicatorType, ComposeContext, Int, Unit> {
    override operator fun invoke(type: IndicatorType, composer: ComposeContext, changed: Int) {
        when (kind) {
            0 -> {
                ImageComponents.loadImage(
                    IndicatorImages.indicatorIconUrl(type, indicator.iconKey),
                    androidx.compose.foundation.layout.c.c,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    48,
                    60,
                )
            }

            else -> {
                // Only the key source differs from kind 0. The modifier, the null arguments and
                // the values 48 and 60 are the same.
                val fill: FillElement = androidx.compose.foundation.layout.c.c
                ImageComponents.loadImage(
                    IndicatorImages.indicatorIconUrl(type, IndicatorKeys.resolveKey(indicator)),
                    fill,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    48,
                    60
                )
            }
        }
    }
}
