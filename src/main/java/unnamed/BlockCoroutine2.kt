/*
 * Runs block through a BlockRunner on the dispatcher held by MainDispatcherHolder.
 */
package unnamed

suspend fun TaskScope.BlockCoroutine2(
    block: suspend () -> Unit
) {
    runWithContext(MainDispatcherHolder.dispatcher, BlockRunner(block, null))
}
