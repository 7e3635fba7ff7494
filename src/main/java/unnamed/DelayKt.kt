package unnamed

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds

/**
 * Suspends for at least [timeMillis] milliseconds without blocking a thread.
 * Returns at once if [timeMillis] is zero or negative.
 */
suspend fun delay(timeMillis: Long) {
    // Zero or negative returns without suspending at all.
    if (timeMillis <= 0) return
    suspendCancellableCoroutine sc@ { cont: CancellableContinuation<Unit> ->
        // Long.MAX_VALUE waits until cancellation, so nothing is scheduled
        if (timeMillis < Long.MAX_VALUE) cont.context.delay.scheduleResumeAfterDelay(timeMillis, cont)
    }
}

/** Suspends for at least [duration], rounded up to whole milliseconds. */
suspend fun delay(duration: Duration) {
    // Negative or zero durations become 0 and so return at once.
    delay(toDelayMillis(duration))
}

/** The context's interceptor when it is a [Delay], else [DefaultDelay]. */
internal val CoroutineContext.delay: Delay get() =
    get(ContinuationInterceptor) as? Delay ?: DefaultDelay

/**
 * Adding 999,999 ns before truncating rounds up. For example, 1 ns gives 1 ms, 1 ms gives 1 ms,
 * and 1.5 ms gives 2 ms.
 */
fun toDelayMillis(duration: Duration) : Long {
    // Positive durations are rounded up to whole milliseconds
    return if (duration.isPositive()) (duration + 999_999L.nanoseconds).inWholeMilliseconds else 0
}
