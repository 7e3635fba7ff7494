package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Wraps another frame clock so frame callbacks are held back while the latch is closed.
 */
class MutexedContextElement(val frameClock: FrameClock) : FrameClock {
    val latch = FrameLatch()

    // Waits until the latch is open, then hands the frame request to the wrapped clock.
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        latch.await()
        return frameClock.withFrameNanos(onFrame)
    }

    override val key: CoroutineContext.Key<*>
        get() = FrameClockKey
}
