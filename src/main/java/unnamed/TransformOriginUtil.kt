/*
 * Turns a packed Long back into a TransformOrigin and returns its toString text.
 */
package unnamed

import androidx.compose.ui.graphics.TransformOrigin

// TransformOrigin's text for its packed value, as the compiled code calls it.
object TransformOriginUtil {
    fun describe(packed: Long): String = TransformOrigin(packed).toString()
}
