package unnamed

import android.view.ViewTreeObserver
import kotlin.coroutines.resume

class PreDrawWaiter(
    val viewTreeObserver: ViewTreeObserver,
    val continuation: SuspendedContinuation<ViewSize>,
    val view: ViewSizeTracker<*>
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * Ensures the continuation is resumed at most once, even if pre-draw fires again.
     */
    var resumed = false

    override fun onPreDraw(): Boolean {
        // A null size leaves the listener attached, so it tries again on the next pre-draw pass.
        val size = resolveViewSize(view)
        if (size != null) {
            // A size has been resolved, remove the observer and resume.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(this)
            } else {
                // If viewTreeObserver is not alive use view.getViewTreeObserver().
                view.targetView.viewTreeObserver.removeOnPreDrawListener(this)
            }
            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }
        // Return true to proceed with the current drawing pass.
        return true
    }
}
