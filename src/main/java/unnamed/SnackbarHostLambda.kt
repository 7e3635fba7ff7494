/*
 * Composable snackbar wrapper that draws each snackbar in a full-width box with outer and vertical
 * padding. The box has a background of the given packed colour in the theme's small shape, and the
 * content is placed top-start.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class SnackbarHostLambda(
    private val padding: Dp,
    private val color: ULong,
    private val content: @Composable (SnackbarData) -> Unit
) {
    @Composable
    operator fun invoke(snackbarData: SnackbarData) {
        Box(
            modifier = Modifier
                .padding(SnackbarDimens.outerPadding)
                .fillMaxWidth()
                .padding(vertical = padding)
                .background(Color(color), MaterialTheme.shapes.small),
            contentAlignment = Alignment.TopStart
        ) {
            content(snackbarData)
        }
    }
}
