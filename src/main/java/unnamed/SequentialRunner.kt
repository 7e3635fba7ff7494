/*
 * Has the data-store updater fill a list of suspend actions through a collecting lambda, then runs
 * those actions in order so that one failing action does not stop the others.
 */
package unnamed

suspend fun runSequentially(list: List<*>, initializer: DataInitializerApi) {
    val collected = ArrayList<suspend () -> Unit>();
    (initializer as DataStoreUpdater).updateData(CollectAllSuspendLambda(
        list, collected, null
    ));
    // run every collected action; the first failure is thrown with later ones suppressed
    var failure: Throwable? = null;
    // This loop starts only after updateData has returned, so it runs whatever the lambda had
    // added to collected by then.
    for (function in collected) {
        try {
            function();
        } catch (e: Throwable) {
            val existing = failure;
            if (existing == null) {
                failure = e;
            } else {
                ThrowableUtils.addSuppressed(existing, e);
            }
        }
    }
    val error = failure;
    if (error != null) {
        throw error;
    }
}
