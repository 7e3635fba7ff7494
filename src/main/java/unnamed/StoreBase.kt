/*
 * Gives each store its own scope on a SupervisorJob, so one failing job does not cancel its
 * siblings. Effects go out on a shared flow with no replay: emit suspends until every collector
 * takes the effect, and an effect sent while nothing collects is lost.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow

/** A form's store: the scope its work runs in, the one-off effects it sends, and the actions it takes. */
abstract class StoreBase {
    private val scope = CoroutineScope(SupervisorJob())

    val effects = MutableSharedFlow<Any>()

    fun storeScope(): CoroutineScope = scope

    suspend fun sendEffect(effect: Any) = effects.emit(effect)

    abstract fun onAction(action: ViewAction)
}
