/*
 * Keeps one shared Android Canvas, and reaches a CanvasScope's native canvas by casting the scope
 * to WrappedAndroidCanvas.
 */
package unnamed

import android.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object CanvasUtils {
    val sharedCanvas = Canvas()

    fun toAndroidCanvas(canvas: CanvasScope): Canvas = (canvas as WrappedAndroidCanvas).nativeCanvas
}
