/*
 * Runs the wrapped suspend block with a MutableValueHolder built from the given OutputChannel and
 * the calling scope's coroutine context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CollectFlowBlock(
    private val block: suspend (CoroutineScope) -> Any?,
    private val flow: OutputChannel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        block(
            MutableValueHolder(
                flow,
                scope.coroutineContext
            )
        )
    }
}
