/*
 * Restarts Amplitude tracking: under the tracker's mutex it logs the flag and cancels and clears
 * both jobs. After unlocking it either launches ObserveEventsTask in scope() or calls
 * initAmplitude.
 */
package unnamed

private suspend fun AnalyticsTracker3.runAmplitudeTracking(enabled: Boolean) {
    val lock = mutex
    lock.lock(null)
    try {
        Logger.log(
            "AMPLITUDE_USE_CASE",
            LogMessage(1, enabled),
            1
        )

        observeJob?.cancel(null)
        observeJob = null
        job?.cancel(null)
        job = null
    } finally {
        lock.unlock(null)
    }

    if (enabled) {
        observeJob = CoroutineBuilders.launch(
            scope(),
            null,
            null,
            ObserveEventsTask(this, null),
            3
        )
    } else {
        initAmplitude()
    }
}
