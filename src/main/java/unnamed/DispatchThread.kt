/*
 * Runs one of three tasks on its own thread, chosen by kind. Kind 0 cancels d on an
 * AnalyticsClient's timeline, kind 1 shuts down an EventPipelineObserver's channels, and other
 * kinds invoke a lambda.
 */
package unnamed

class DispatchThread : Thread {

    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * This constructor fixes kind at 2, which run handles in its else branch.
     */
    constructor(function: () -> Unit) : super() {
        this.kind = 2
        this.target = function
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                ((this.target as AnalyticsClient).timeline as Timeline).d.cancel(null)
            }
            1 -> {
                val eventPipelineObserver = target as EventPipelineObserver
                eventPipelineObserver.resultChannel.cancel(null)
                eventPipelineObserver.eventChannel.cancel(null)
                // The flag is cleared only after both channels have been cancelled.
                eventPipelineObserver.isFlushing = false
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (this.target as () -> Unit).invoke()
            }
        }
    }
}
