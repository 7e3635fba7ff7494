/*
 * Follows a layout item by id through successive layout passes of a ComposeDensityScope.
 * findNextVisible suspends on awaitLayoutInfo until the tracked item moves or is skipped, and
 * forEachUntilVisible repeats it from each returned item's id. awaitItemOrNull waits under the
 * delegate's timeout instead. isItemPending gates all three.
 */
package unnamed

import kotlin.jvm.internal.Ref

val DIRECTION_FORWARD = Direction(1)

val DIRECTION_BACKWARD = Direction(2)

val DIRECTION_NONE = Direction(0)

val DEFAULT_THRESHOLD = 0.125f / 18

suspend fun findNextVisible(
    jt: ComposeDensityScope,
    element: ItemId
): TickResult? {
    // An absent or non-droppable item returns null before any suspension.
    if (isItemPending(jt.layoutInfo, element)) return null
    var target = element
    var found: TickResult? = null
    while (true) {
        val items = jt.awaitLayoutInfo().items
        // If the tracked id leaves the layout, the loop ends with found still null and the
        // function returns null.
        val visible = items.firstOrNull { it.id == target } ?: break
        if (visible.isSkipped()) {
            // Follow another droppable item when the tracked one is skipped
            val next = items.firstOrNull { it.isDroppable }
            if (next == null) {
                found = visible
                break
            }
            target = next.id
        } else if (visible.positionDelta(true) != Position.Zero) {
            found = visible
            break
        }
    }
    // A result that is already handled is dropped as null.
    return if (found != null && !found.isHandled()) found else null
}

suspend fun awaitItemOrNull(jt: ComposeDensityScope, l: ItemId): TickResult? {
    if (isItemPending(jt.layoutInfo, l)) return null
    val item = jt.layoutInfo.items.find { it.id == l } ?: return null
    val selected = Ref.ObjectRef<TickResult?>()
    val current = Ref.ObjectRef<TickResult>()
    current.element = item
    val timeout = jt.densityDelegate.timeout()
    return try {
        jt.withTimeoutOrNull(
            timeout,
            ItemSelectionLambda(current, selected, null)
        ) ?: return selected.element ?: item
        null
    } catch (_: ItemTimeoutException) {
        selected.element ?: item
    }
}

suspend inline fun forEachUntilVisible(
    jt: ComposeDensityScope,
    l: ItemId,
    block: (TickResult) -> Unit
): Boolean {
    var item = findNextVisible(jt, l) ?: return false
    while (!item.isSkipped()) {
        block(item)
        item = findNextVisible(jt, item.id) ?: return false
    }
    return true
}

fun isItemPending(
    layout: ResultMappingCoroutine,
    id: ItemId
): Boolean {
    val item = layout.items.firstOrNull { it.id == id }
    return item == null || !item.isDroppable
}
