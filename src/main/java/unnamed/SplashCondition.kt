/*
 * Keeps the splash screen up until the start routing has opened a first route.
 */
package unnamed

import com.multiplatform.screens.MainActivity
import org.koin.android.ext.android.get

/** The splash stays until the start routing has opened the first screen. */
class SplashCondition(private val activity: MainActivity) : KeepOnScreenCondition {
    /**
     * Navigation2 is fetched from Koin on every check, and a null route means that no screen has
     * opened yet.
     */
    override fun shouldKeepOnScreen(): Boolean = activity.get<Navigation2>().currentRoute() == null
}
