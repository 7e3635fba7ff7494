package unnamed

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector

/** The surface that a sheet's content is laid on. */
@Composable
fun SheetSurface(modifier: Modifier, shape: Shape, color: Color, content: @Composable () -> Unit) =
    Surface(modifier = modifier, shape = shape, color = color, content = content)

/** A sheet's button spans the width, with the content padding on each side. */
fun Modifier.buttonDefaults(): Modifier =
    fillMaxWidth().padding(horizontal = Dimens.contentPadding, vertical = Dimens.spaceS)

/**
 * A button of the given kind; while loading it shows the moving dots instead of its text. A
 * colour given by the caller replaces the kind's fill.
 */
@Composable
fun ButtonStyle(
    modifier: Modifier,
    text: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    color: Color = Color.Unspecified,
    kind: ButtonKind,
    onClick: () -> Unit,
) {
    val theme = LocalAppTheme.current
    val fill = when {
        color != Color.Unspecified -> color
        kind == ButtonKind.Primary -> theme.colors.primaryButton
        kind == ButtonKind.Secondary -> theme.surfaces.base
        kind == ButtonKind.AltSurface -> theme.surfaces.secondary
        else -> theme.colors.error
    }
    val content = if (kind == ButtonKind.Primary || kind == ButtonKind.Error) theme.text.inverse else theme.text.primary
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = fill, contentColor = content),
    ) {
        if (loading) AnimatedDotsIndicator(color = content) else Text(text)
    }
}

/** An icon of the app: a vector image. */
typealias IconRes = ImageVector

@Composable
fun Icon(id: IconRes, modifier: Modifier) =
    androidx.compose.material3.Icon(id, contentDescription = null, modifier = modifier)

/** When one segment of the indicator line starts and how long its head and tail take. */
class LineSegmentSpec(
    val headDelay: Int,
    val headDuration: Int,
    val headEasing: Easing,
    val tailDelay: Int,
    val tailDuration: Int,
    val tailEasing: Easing,
)

/** Fast at the start, slow at the end. */
val SegmentEasing: Easing = CubicBezierEasing(0.2f, 0f, 0.8f, 1f)
