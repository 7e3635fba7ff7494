package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// BackgroundKt and ClickableKt as the compiled layouts call them (their minified names).
object a {
    /** Modifier.background(color, shape). */
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** Modifier.clickable(enabled, onClick); mask bit 1 leaves enabled at true. */
    fun e(modifier: Modifier, enabled: Boolean, onClick: () -> Any?, mask: Int): Modifier =
        modifier.clickable(enabled = if (mask and 1 != 0) true else enabled) { onClick() }
}
