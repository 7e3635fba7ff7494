/*
 * Provides frame timing from the Android Choreographer, fetched once through runBlocking on the
 * main dispatcher's immediate variant, since getInstance returns the calling thread's instance.
 * Each withFrameNanos call posts a FrameResumer for its continuation, and cancellation passes that
 * same callback to ActionCallback.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

object ChoreographerFrameClock : FrameClock {
    val choreographer: Choreographer = CoroutineBuilders.runBlocking(
        (MainDispatchers.dispatcher as AndroidMainDispatcher).immediate
    ) {
        Choreographer.getInstance()
    }

    override suspend fun <R> withFrameNanos(
        onFrame: (Long) -> R
    ): R = suspendCancellableCoroutine { continuation ->
        val callback = FrameResumer(continuation, onFrame)
        choreographer.postFrameCallback(callback)
        continuation.invokeOnCancellation(
            ActionCallback(callback, 25)
        )
    }

    override val key: CoroutineContext.Key<*>
        get() = WorkScheduler.frameClockKey
}
