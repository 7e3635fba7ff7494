/*
 * Applies the splash theme and watches the decor view's child changes, then replaces the content
 * view's pre-draw listener each time a new keep-on-screen condition is set.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.multiplatform.screens.MainActivity

internal class SplashScreenController(
    activity: MainActivity
) : BaseSplashScreen(activity) {
    val hierarchyListener = SplashHierarchyListener(this, activity)
    var preDrawListener: SplashPreDrawListener? = null

    override fun applySplashTheme() {
        val theme = activity.theme
        applyTheme(theme, TypedValue())
        (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
    }

    override fun setKeepOnScreenCondition(keepOnScreenCondition: KeepOnScreenCondition) {
        this.keepOnScreenCondition = keepOnScreenCondition
        val contentView = activity.findViewById<View>(android.R.id.content)!!
        val observer = contentView.viewTreeObserver
        val oldListener = preDrawListener
        // Removing from a dead ViewTreeObserver throws, so the old listener is only removed while
        // the observer is alive.
        if (oldListener != null && observer.isAlive) {
            observer.removeOnPreDrawListener(oldListener)
        }
        // The new listener is kept in preDrawListener so the next call can remove it.
        preDrawListener = SplashPreDrawListener(this, contentView, 1).also {
            observer.addOnPreDrawListener(it)
        }
    }
}
