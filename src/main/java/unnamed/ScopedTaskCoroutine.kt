/*
 * Wraps this scope and block in a CollectLoopJob and hands it to AppUtils.runInContext.
 */
package unnamed

suspend fun TaskScope.runScopedTask(block: SuspendToBlocking) {
    AppUtils.runInContext(CollectLoopJob(this, block, null))
}
