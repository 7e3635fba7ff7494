/*
 * Shared Compose controls for the app's screens: a sheet surface, themed buttons, icons, text that
 * waits for a value, remote images, screen padding and the timing data of the line indicator.
 * Buttons take their colours from the theme that LocalAppTheme provides where they are called, and
 * spacing comes from Dimens. Each control mostly forwards to a Material or Coil component with the
 * app's choices filled in.
 */
package unnamed

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import coil.compose.SubcomposeAsyncImage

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
    // Read during composition, so a theme change recomposes the button with the new colours.
    val theme = LocalAppTheme.current
    // The first matching branch wins: a caller colour beats any kind, so kind Primary with
    // Color.Red fills red, and any kind not listed (Error) falls to the error colour.
    val fill = when {
        color != Color.Unspecified -> color
        kind == ButtonKind.Primary -> theme.colors.primaryButton
        kind == ButtonKind.Secondary -> theme.surfaces.base
        kind == ButtonKind.AltSurface -> theme.surfaces.secondary
        else -> theme.colors.error
    }
    // Only Primary and Error take the inverse text colour, and a caller colour does not change
    // this, so a custom fill keeps its kind's text colour.
    val content = if (kind == ButtonKind.Primary || kind == ButtonKind.Error) theme.text.inverse else theme.text.primary
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = fill, contentColor = content),
    ) {
        // The dots use the content colour so they match the text they replace. Loading does not
        // disable the button: clicks still reach onClick unless enabled is false.
        if (loading) AnimatedDotsIndicator(color = content) else Text(text)
    }
}

/** An icon of the app: a vector image. */
typealias IconRes = ImageVector

/**
 * Material's Icon tints with the surrounding content colour, unlike AppIcon; the null description
 * leaves the icon unlabelled for accessibility.
 */
@Composable
fun Icon(id: IconRes, modifier: Modifier) =
    androidx.compose.material3.Icon(id, contentDescription = null, modifier = modifier)

/** An icon in its own colours. */
@Composable
fun AppIcon(icon: IconRes, modifier: Modifier) = Image(icon, contentDescription = null, modifier = modifier)

/** The account screen's icons (placeholders: one coloured shape each, in res/drawable). */
object Icons {
    // Each getter loads its vector when read in composition, so these icons can only be read from
    // composable code.
    val deposit: IconRes @Composable get() = ImageVector.vectorResource(R.drawable.icon_deposit)
    val withdraw: IconRes @Composable get() = ImageVector.vectorResource(R.drawable.icon_withdraw)
    val demoAccount: IconRes @Composable get() = ImageVector.vectorResource(R.drawable.icon_demo_account)
    val realAccount: IconRes @Composable get() = ImageVector.vectorResource(R.drawable.icon_real_account)
    val telegram: IconRes @Composable get() = ImageVector.vectorResource(R.drawable.icon_telegram)
    val logout: IconRes @Composable get() = ImageVector.vectorResource(R.drawable.icon_logout)
    val arrowRight: IconRes @Composable get() = ImageVector.vectorResource(R.drawable.icon_arrow_right)
    val profile: IconRes @Composable get() = ImageVector.vectorResource(R.drawable.icon_profile)
    val help: IconRes @Composable get() = ImageVector.vectorResource(R.drawable.icon_help)
    val about: IconRes @Composable get() = ImageVector.vectorResource(R.drawable.icon_about)
}

/** The value's text, or the placeholder while there is no value. */
@Composable
fun <T : Any> ValueText(
    value: T?,
    format: (T) -> String,
    placeholder: @Composable () -> Unit,
    modifier: Modifier,
    color: Color,
    textAlign: TextAlign? = null,
    style: TextStyle,
) {
    // format runs only for a non-null value, so it needs no null check; this is Material's Text,
    // not Material 3's as in the buttons.
    if (value == null) placeholder() else androidx.compose.material.Text(format(value), modifier, color, textAlign = textAlign, style = style)
}

/** An image loaded from a URL (coil), with what to show while it loads and if it fails. */
@Composable
fun RemoteImage(
    url: String,
    modifier: Modifier,
    contentScale: ContentScale,
    loading: @Composable () -> Unit,
    failure: @Composable () -> Unit,
) = SubcomposeAsyncImage(
    model = url,
    contentDescription = null,
    modifier = modifier,
    loading = { loading() },
    error = { failure() },
    contentScale = contentScale,
)

/** A screen's side padding; with insets, the system bars' too. */
@Composable
fun Modifier.screenPadding(withInsets: Boolean): Modifier =
    (if (withInsets) windowInsetsPadding(WindowInsets.systemBars) else this).padding(horizontal = Dimens.screenPadding)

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
