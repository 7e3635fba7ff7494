/*
 * Wraps WindowCompat's edge-to-edge switch: passing false lets content draw behind the system
 * bars.
 */
package unnamed

import android.view.Window
import androidx.core.view.WindowCompat

object WindowHelper {
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}
