/*
 * Adapts a parameterless suspend block to a coroutine-scope body, ignoring the scope.
 */
package unnamed

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

class BlockSuspendLambda(val block: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
