/*
 * Watches the decor view for the platform's splash view and detaches itself once that view is
 * added.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.window.SplashScreenView
import com.multiplatform.screens.MainActivity

/** Android 12's splash view: once it is added to the decor view, the listener is removed. */
class SplashHierarchyListener(
    private val splash: BaseSplashScreen,
    private val activity: MainActivity,
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        // Any other child is ignored, so the listener stays registered until the splash view
        // arrives.
        if (child is SplashScreenView) {
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    /**
     * Removals need no handling.
     */
    override fun onChildViewRemoved(parent: View?, child: View?) = Unit
}
