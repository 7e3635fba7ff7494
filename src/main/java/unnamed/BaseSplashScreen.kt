/*
 * Drives the activity's splash in two steps. prepare switches the activity to the theme named by
 * postSplashScreenTheme. setCondition stores the keep-on-screen condition and attaches a
 * SplashPreDrawListener to the content view's pre-draw. Subclasses may override either step.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import com.multiplatform.screens.MainActivity

/**
 * core-splashscreen's SplashScreen for the activity: prepare() applies the theme that follows the
 * splash, setCondition() keeps the splash shown while the condition holds. SplashScreenController
 * is the one for Android 12 and later.
 */
open class BaseSplashScreen(val activity: MainActivity) {
    /**
     * Starts as a condition that is always false, so nothing holds the splash until setCondition
     * replaces it.
     */
    @JvmField
    var keepOnScreenCondition: KeepOnScreenCondition = KeepOnScreenCondition { false }

    fun prepare() = applySplashTheme()

    fun setCondition(condition: KeepOnScreenCondition) = setKeepOnScreenCondition(condition)

    open fun applySplashTheme() {
        // A fresh TypedValue receives the result of the attribute lookup.
        applyTheme(activity.theme, TypedValue())
    }

    /** The theme's postSplashScreenTheme, when it names one, replaces the splash theme. */
    fun applyTheme(theme: Resources.Theme, value: TypedValue) {
        // With resolveRefs true, a reference is followed, so resourceId ends up holding the final
        // theme. The call returns false when the theme lacks the attribute, and then the current
        // theme stays.
        if (theme.resolveAttribute(androidx.core.splashscreen.R.attr.postSplashScreenTheme, value, true)) {
            // A resourceId of 0 names no resource, so setTheme is skipped in that case.
            if (value.resourceId != 0) activity.setTheme(value.resourceId)
        }
    }

    open fun setKeepOnScreenCondition(keepOnScreenCondition: KeepOnScreenCondition) {
        // The condition is stored on the field first, because the listener is built from this
        // object and not from the condition itself.
        this.keepOnScreenCondition = keepOnScreenCondition
        // requireViewById throws when no view has that id, so this needs the activity's content
        // view to exist already.
        val content = activity.requireViewById<android.view.View>(android.R.id.content)
        // Each call adds one more listener, and listeners added by earlier calls are not removed
        // here.
        content.viewTreeObserver.addOnPreDrawListener(SplashPreDrawListener(this, content, 0))
    }
}

typealias SplashWrapper = BaseSplashScreen

/** Whether the splash screen stays on screen. */
fun interface KeepOnScreenCondition {
    fun shouldKeepOnScreen(): Boolean
}
