/*
 * Runs the block on its argument, then cancels the scope only if the block returns normally.
 */
package unnamed

class ScopedSuspendBlock(
    private val block: suspend (Any?) -> Unit,
    private val arg: Any?,
    private val scope: AppCoroutineScope
) {

    suspend fun run() {
        block.invoke(arg)
        AppUtils.cancel(scope, CompletionCause())
    }
}
