/*
 * Shows the given text centred in the enclosing box and animates with AnimatedContent each time
 * the string changes. The colour and style apply to whichever string is shown. The content fills
 * the box's width.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun BoxScope.ActionButtonContent(text: String, textStyle: TextStyle, color: Color) {
    // The animation is keyed on the string itself, so passing an equal text again does not
    // animate.
    AnimatedContent(
        targetState = text,
        modifier = Modifier.fillMaxWidth().align(Alignment.Center),
        contentAlignment = Alignment.Center,
    ) { targetText ->
        Text(
            text = targetText,
            color = color,
            style = textStyle
        )
    }
}
