/*
 * Applies drag deltas from the node's channel to the session node's drag scope until a stop or
 * cancel event arrives.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun collectDragDeltas(session: DragSession, event: Ref.ObjectRef<Any?>, node: DragNode) {
        while (true) {
            when (val value = event.element) {
                is DragStopped, is DragCancelled -> return
                is DragDelta -> {
                    val target = session.node
                    target.dragScope.dragBy(
                        if (target.orientation == DragOrientation.Vertical) {
                            OffsetBits.y(value.delta)
                        } else {
                            OffsetBits.x(value.delta)
                        },
                    )
                }
            }
            event.element = node.channel.receive()
        }
    }
