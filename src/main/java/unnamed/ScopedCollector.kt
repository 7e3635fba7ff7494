package unnamed

import kotlin.jvm.internal.Ref

/**
 * Collects the values produced by [action] and passes each of them, together with the scope, on to [block].
 */
class ScopedCollector(
    private val action: () -> Any?,
    private val block: suspend (Any?) -> Unit,
) {
    suspend operator fun invoke(scope: TaskScope) {
        // Each call creates a new holder, which the collector receives with scope and block.
        val ref = Ref.ObjectRef<Any?>()
        observeAsFlow(action).collect(ScopedItemCollector(ref, scope, block))
    }
}
