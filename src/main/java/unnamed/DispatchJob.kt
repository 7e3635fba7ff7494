/*
 * Type 0 runs an IndexedScrollAction with delta on the target as a RetryOwner at Default priority.
 * Any other type moves the MetricsCollector target by delta.
 */
package unnamed

private suspend fun PendingJob.dispatchJob(delta: Int) {
    val task = target
    when (type) {
        0 -> {
            val typedTask = task as RetryOwner

            typedTask.runWithPriority(
                MutationPriority.Default,
                IndexedScrollAction(typedTask, 0.0f, delta, null)
            )
        }
        else -> {
            val typedTask = task as MetricsCollector

            MetricsCollector.moveTo(typedTask, delta)
        }
    }
}
