/*
 * Passes the holder metric's current value plus one to ScrollState.advance.
 */
package unnamed

class RetryDelayCoroutine(private val owner: FlowSource2) {

    suspend fun run() {
        val retry = (owner.holder.metric as MetricValue).current() + 1
        ScrollState.advance(owner, retry)
    }
}
