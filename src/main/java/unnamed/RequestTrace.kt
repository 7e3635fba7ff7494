/*
 * Pairs a bounds supplier with a waiting continuation so the pair can be shown for debugging.
 */
package unnamed

import kotlinx.coroutines.CoroutineName

class RequestTrace(currentBounds: BoundsSource, continuation: CancellableContinuation<*>) {
    @JvmField val currentBounds: BoundsSource
    @JvmField val continuation: CancellableContinuation<*>

    init {
        this.currentBounds = currentBounds
        this.continuation = continuation
    }

    /**
     * Gives Request@ plus the hex hash code, then [name]( if the context has a CoroutineName or
     * just ( otherwise, then the bounds evaluated at call time and the continuation.
     */
    override fun toString(): String {
        val continuation = this.continuation
        val coroutineName = continuation.context.get(CoroutineName.Key) as CoroutineName?
        val name: String? = coroutineName?.name
        return "Request@" +
            hashCode().toString(16) +
            ((if (name == null) null else StringHelpers.concat("[", name, "](")) ?: "(") +
            "currentBounds()=" +
            currentBounds.invoke() +
            ", continuation=" +
            continuation +
            ')'
    }
}
