/*
 * Reports one pointer gesture to ChartHandler: onCollectEvent fires when a pointer goes down, and
 * onCollectEnded fires once that same pointer is no longer pressed or is missing from an event's
 * changes.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class ChartEventCollector(
    private val chartHandler: ChartHandler,
) {

    suspend fun collect(scope: AwaitPointerEventScope) {
        // A down that was already consumed still starts a collection.
        val lastReceivedEvent = scope.awaitFirstDown(requireUnconsumed = false)

        chartHandler.onCollectEvent()

        // Wait until the pointer that started the gesture is no longer pressed
        do {
            val event = scope.awaitPointerEvent()
            val containsEventWithSameId =
                event.changes.any { it.id == lastReceivedEvent.id && it.pressed }
        } while (containsEventWithSameId)

        chartHandler.onCollectEnded()
    }
}
