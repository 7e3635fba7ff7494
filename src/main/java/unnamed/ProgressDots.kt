/*
 * Draws two Compose progress visuals. One is a fixed-size horizontal bar that paints a full-width
 * track and then the progress part over it. The other is a row of dots whose colors pulse one
 * after another. `drawIndicatorLine` draws both bar layers and handles right-to-left layouts and
 * zero progress. `AnimatedDotsIndicator` gives each dot its own infinite color animation, shifted
 * in time.
 */
package unnamed

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.abs

val DOT_SIZE = 8.dp
/**
 * The `Int` overload takes a percent, so the corners are rounded by 2% of the dot's size.
 */
val DOT_SHAPE = RoundedCornerShape(2)
val DOT_SPACING = DOT_SIZE
val INDICATOR_HEIGHT = 4.dp
val INDICATOR_WIDTH = 240.dp

// Timings of the indicator line segments
val lineSegments = listOf(
    LineSegmentSpec(0, 800, SegmentEasing, 400, 800, SegmentEasing),
    LineSegmentSpec(1000, 800, SegmentEasing, 1400, 800, SegmentEasing),
    LineSegmentSpec(2600, 500, SegmentEasing, 2850, 500, SegmentEasing),
)

@Composable
fun ProgressBar(
    progress: Float,
    modifier: Modifier,
    brush: Brush,
    trackColor: Color,
    strokeCap: StrokeCap,
) {
    // Clamping keeps both the semantics value and the drawn line within the track, so 1.5 shows as
    // full and -0.2 as empty.
    val clampedProgress = progress.coerceIn(0f, 1f)

    Canvas(
        modifier = modifier
            .progressSemantics(clampedProgress)
            .size(INDICATOR_WIDTH, INDICATOR_HEIGHT),
    ) {
        // The line is as thick as the canvas is tall, filling the 4.dp height; the track is drawn
        // first so the progress line paints over it.
        val strokeWidth = size.height
        drawIndicatorLine(1f, SolidColor(trackColor), strokeWidth, strokeCap)
        drawIndicatorLine(clampedProgress, brush, strokeWidth, strokeCap)
    }
}

@Composable
fun AnimatedDotsIndicator(
    modifier: Modifier = Modifier,
    dotCount: Int = 3,
    animationDuration: Int = 1000,
    color: Color = LocalAppTheme.current.colors.primary,
    secondaryColor: Color = color.copy(alpha = 0.5f),
) {
    val infiniteTransition = rememberInfiniteTransition()

    // Animated color for each dot
    val dotColors = (0 until dotCount).map { index ->
        infiniteTransition.animateColor(
            initialValue = secondaryColor,
            targetValue = color,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    durationMillis = animationDuration
                    val dotDuration = animationDuration / dotCount
                    secondaryColor at dotDuration * index
                    color at dotDuration * index + dotDuration / 2
                    secondaryColor at dotDuration * (index + 1)
                },
            ),
            label = "ColorAnimation",
        )
    }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        dotColors.forEach { dotColor ->
            Box(
                modifier = Modifier
                    .padding(horizontal = DOT_SPACING / 2, vertical = DOT_SPACING)
                    .size(DOT_SIZE)
                    .clip(DOT_SHAPE)
                    .background(dotColor.value)
            )
        }
    }
}

fun DrawScope.drawIndicatorLine(
    progress: Float,
    brush: Brush,
    strokeWidth: Float,
    strokeCap: StrokeCap,
) {
    val parentWidth = size.width
    val parentHeight = size.height
    val centerY = parentHeight / 2

    // Handle layout direction (LTR/RTL)
    val isLtr = layoutDirection == LayoutDirection.Ltr
    // In right-to-left layouts the line is anchored at the right edge: progress 0.25 on a 240 px
    // wide canvas spans 180 to 240 instead of 0 to 60.
    val startX = (if (isLtr) 0f else 1f - progress) * parentWidth
    val endX = (if (isLtr) progress else 1f) * parentWidth

    if (abs(progress - 0f) > 0f) {
        // The caller's cap is used only for a line wider than it is tall; otherwise a butt cap is
        // used.
        drawLine(
            brush = brush,
            start = Offset(startX, centerY),
            end = Offset(endX, centerY),
            strokeWidth = strokeWidth,
            cap = if (parentHeight < parentWidth) strokeCap else StrokeCap.Butt,
        )
    }
}
