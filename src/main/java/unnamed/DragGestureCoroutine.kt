package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Reads drag events from the handler while the scope is active; each start event begins a drag
 * that ends with the stop or cancel handling for the last event seen, and a cancelled drag is
 * handled as a cancel.
 */
class DragGestureCoroutine(private val handler: DraggableHandler) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        while (ScopeState.isActive(scope)) {
            // The event is held in a Ref so the drag loop can replace it; after the drag,
            // event.element holds the last event received.
            val event = Ref.ObjectRef<Any?>()
            event.element = handler.dragEvents.receive()
            val start = event.element
            // Events that arrive before any start event are dropped until a drag begins.
            if (start !is DragStartEvent) {
                continue
            }
            DraggableHandler.processDragStart(handler, scope, start)
            try {
                val eventLoop = DragEventLoop(event, handler, null)
                handler.dragTarget.drag(InputPriority.UserInput, DragSession(handler, eventLoop, null))
                // The end of the drag is decided by the last event the loop stored; if that is
                // neither a stop nor a cancel, no end handling runs.
                val end = event.element
                if (end is DragStopEvent) {
                    DraggableHandler.processDragStop(handler, scope, end)
                } else if (end is DragCancelEvent) {
                    DraggableHandler.processDragCancel(handler, scope)
                }
            } catch (e: CancellationException) {
                DraggableHandler.processDragCancel(handler, scope)
            }
        }
    }
}
