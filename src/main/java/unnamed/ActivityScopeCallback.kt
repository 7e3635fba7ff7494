/*
 * Passes Koin's scope-close notice on to the activity's onCloseScope, whichever scope closed.
 */
package unnamed

import com.multiplatform.screens.MainActivity
import org.koin.core.scope.ScopeCallback

/** Tells the activity when its Koin scope closes. */
class ActivityScopeCallback(private val activity: MainActivity) : ScopeCallback {
    override fun onScopeClose(scope: Scope) {
        activity.onCloseScope()
    }
}
