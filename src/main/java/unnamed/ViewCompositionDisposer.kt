/*
 * Suspends until the composition's state yields a value matching the shutdown predicate. Even on
 * cancellation, it then clears the view's composition-context tag, but only if that tag still
 * points at this composition.
 */
package unnamed

import android.view.View
import com.calmeria.tool.R

class ViewCompositionDisposer(
    val composition: StateHolder2,
    val view: View,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            CoroutineCalls.firstMatching(composition.currentState, ShutdownPredicate(2, null))
        } finally {
            if (WindowRecomposerUtils.compositionContextOf(view) === composition) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
}
