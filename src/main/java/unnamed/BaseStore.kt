/*
 * Base for stores that react to view actions and publish StoreEvents; mergedFlow combines a
 * store's own event stream with those of its child stores, recursively, so a root store exposes
 * the events of its whole tree.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

abstract class BaseStore {
    internal val name = this::class.simpleName ?: "StoreAbstract"

    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings, and uncaught errors
     * are logged under the store's class name.
     */
    internal val scope = B31.b { CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
        AppLogger.e(throwable) { "[$name] Exception on store scope" }
    }) }

    open fun children(): List<Any?> = emptyList()

    abstract fun onAction(action: ViewAction)

    private val events = HO1.g<StoreEvent>()

    fun mergedFlow(): dG {
        val allChildrenStores = children().filterIsInstance<BaseStore>()
        val allFlows = mutableListOf<Ft0>(aP1(events))
        allFlows.addAll(allChildrenStores.map { it.mergedFlow() })
        return q01.Y0(*allFlows.toTypedArray())
    }

    fun getScope(): CoroutineScope {
        return scope.value
    }

    suspend fun emitValue(value: StoreEvent) {
        events.emit(value)
    }

    fun Ft0.withChunk(): m0 = m0(13, this, ErrorForwarder(this@BaseStore, null))
}
