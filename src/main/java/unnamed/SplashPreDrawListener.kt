/*
 * Delays the first frame while the splash condition holds, then lets drawing resume.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

/** Holds the first frame back while the splash's condition holds, then lets it draw. */
class SplashPreDrawListener(
    private val splash: BaseSplashScreen,
    private val content: View,
    private val kind: Int,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Returning false cancels this frame's draw, so the condition is checked again before the
        // next frame.
        if (splash.keepOnScreenCondition.shouldKeepOnScreen()) return false
        // Removed before allowing the draw, so the condition stops being polled once the splash
        // ends.
        content.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
