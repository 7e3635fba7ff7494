/*
 * Provides Compose building blocks for sheets and dialogs: a full-width content sheet with rounded
 * top corners, a bottom dialog whose callbacks follow its time in composition, a handle bar,
 * button variants that all delegate to ButtonStyle with a ButtonKind, an icon, and two text
 * layouts. Sizes, colors and text styles are read from Dimens, LocalAppTheme and TextColors, so
 * visual changes belong there.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@Composable
fun ContentSheet(
    modifier: Modifier = Modifier,
    color: Color = LocalAppTheme.current.colors.surface,
    content: @Composable ColumnScope.() -> Unit
) {
    // Modifier order matters here. The top padding comes before clip, so the gap stays outside the
    // rounded shape. Clip comes before background, so the color follows the rounded corners. The
    // system-bar insets are applied after background, so the color extends under the bars while
    // the content is inset.
    Column(
        modifier = modifier
            .padding(top = Dimens.sheetTopPadding)
            .clip(defaultPadding)
            .background(color)
            .windowInsetsPadding(WindowInsets.systemBars)
            // Swallows taps so they do not reach whatever lies behind the sheet.
            .pointerInput(Unit) { detectTapGestures { } },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

@Composable
fun BottomSheetDialog(
    color: Color = LocalAppTheme.current.colors.surface,
    title: String? = null,
    onDismiss: CoroutineScope.() -> Unit = {},
    onAction: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // With Unit as the only key, onDismiss runs once as a coroutine when the dialog enters
    // composition and is cancelled when it leaves. A new lambda passed on recomposition does not
    // restart it.
    LaunchedEffect(Unit, onDismiss)
    // onAction fires when the dialog leaves composition, for example when the caller stops showing
    // it.
    DisposableEffect(Unit) {
        onDispose { onAction() }
    }
    val padding = Dimens.edgePadding
    // The bottom gap is the system-bar bottom inset plus edgePadding. For example, a 48dp inset
    // and 16dp edgePadding would give 64dp. The surface itself is transparent, and the inner
    // Column paints the color.
    SheetSurface(
        modifier = Modifier
            .padding(horizontal = padding)
            .padding(bottom = WindowInsets.systemBars.asPaddingValues().calculateBottomPadding() + padding)
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = Color.Transparent
    ) {
        // When title is null, only the content is shown.
        Column(modifier = Modifier.background(color)) {
            title?.let {
                TitleText(it)
            }
            content()
        }
    }
}

/**
 * A shape that rounds only the two top corners, by edgePadding each. ContentSheet clips to it.
 */
val defaultPadding = RoundedCornerShape(topStart = Dimens.edgePadding, topEnd = Dimens.edgePadding)

/**
 * Small rounded handle centered at the top of a sheet.
 */
@Composable
fun ColumnScope.Divider() {
    // The handle is rowHeight wide and spacing tall, which is 40dp by 4dp.
    Box(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(Dimens.handlePadding)
            .size(rowHeight, spacing)
            .background(LocalAppTheme.current.colors.handle, MaterialTheme.shapes.extraSmall)
    )
}

val rowHeight = 40.dp

val spacing = 4.dp

@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.buttonDefaults(),
    enabled: Boolean = false
) {
    // enabled defaults to false in these wrappers, so callers pass true explicitly.
    ButtonStyle(modifier, text, enabled, kind = ButtonKind.Secondary, onClick = onClick)
}

@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.buttonDefaults(),
    enabled: Boolean = false,
    color: Color = LocalAppTheme.current.colors.primaryButton,
) {

    ButtonStyle(modifier, text, enabled, color = color, kind = ButtonKind.Primary, onClick = onClick)
}

@Composable
fun ErrorButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier.buttonDefaults(),
    enabled: Boolean = false,
    loading: Boolean = !enabled
) {
    // loading defaults to the negation of enabled. With both defaults, ButtonStyle gets loading =
    // true, while passing only enabled = true gives loading = false.
    ButtonStyle(modifier, text, enabled, loading, kind = ButtonKind.Error, onClick = onClick)
}

val defaultSize = 64.dp

@Composable
fun ImageIcon(id: IconRes, size: Dp = defaultSize, modifier: Modifier = Modifier) {
    // The top padding sits outside size, so it adds to the icon's height instead of shrinking the
    // size-by-size box.
    Icon(id, modifier.padding(top = Dimens.contentPadding).size(size))
}

@Composable
fun AltSurfaceButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier.buttonDefaults()) {
    // ButtonStyle's own defaults apply to enabled and to the other omitted arguments.
    ButtonStyle(modifier, text, kind = ButtonKind.AltSurface, onClick = onClick)
}

@Composable
fun StyledText(
    text: String,
    style: TextStyle = TextColors.default,
    maxLines: TextAlign = TextAlign.Center,
    lineHeight: Dp = Dimens.edgePadding,
    letterSpacing: Dp = Dimens.contentPadding,
    // Horizontal padding follows the bottom padding while the top padding keeps its default.
    fontSize: Dp = if (lineHeight == Dimens.edgePadding) letterSpacing else Dimens.edgePadding
) {
    // With the defaults, lineHeight equals edgePadding, so fontSize takes letterSpacing. That
    // gives contentPadding at start, end and bottom, and edgePadding at the top. Any other
    // lineHeight sets start and end to edgePadding. maxLines supplies the text alignment.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = fontSize, top = lineHeight, end = fontSize, bottom = letterSpacing),
        color = LocalAppTheme.current.textColors.body,
        textAlign = maxLines,
        style = style,
    )
}

@Composable
fun TitleText(
    text: String,
    maxLines: TextAlign = TextAlign.Center,
    style: TextStyle = TextColors.title,
    padding: Dp = Dimens.contentPadding
) {
    // The two padding calls add up. The horizontal padding is fixed at contentPadding, and only
    // the top gap varies through the padding parameter.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.contentPadding)
            .padding(top = padding),
        color = LocalAppTheme.current.textColors.title,
        textAlign = maxLines,
        style = style,
    )
}
