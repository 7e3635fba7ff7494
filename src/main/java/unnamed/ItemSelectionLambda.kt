/*
 * Repeatedly awaits a Main pass and then a Final pass from the pager, updating the selected and
 * candidate references between passes. The loop ends after a round in which any of these holds:
 * every Main item is skipped, any item is dirty, a Main item lies outside the padded bounds around
 * the center offset, or the selection is pending with no candidate.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * 在 Main 与 Final 两个阶段交替等待事件，跟踪所选项并更新候选项，
 * 直到所有项被跳过、被消费或越界为止。
 */
private suspend fun itemSelectionLambda(
    pager: ComposeDensityScope,
    selectedRef: Ref.ObjectRef<TickResult>,
    candidateRef: Ref.ObjectRef<TickResult?>,
) {
    var mainTick = pager.setDispatcherAndAwait(EventPass.Main)
    // all() is true on an empty list, so an empty Main pass also ends the loop.
    var needsRedraw = mainTick.items.all { BufferUtils.isSkipped(it) }
    for (item in mainTick.items) {
        if (item.isDirty() ||
            BufferUtils.isOutsideBoundsWithPadding(item, pager.density.touchPadding, pager.getCenterOffset())
        ) {
            needsRedraw = true
            break
        }
    }

    var extTick = pager.setDispatcherAndAwait(EventPass.Final)

    while (true) {
        for (item in extTick.items) {
            if (item.isDirty()) {
                needsRedraw = true
                break
            }
        }

        // While the selected id is pending, the first candidate item replaces both references.
        // Otherwise candidateRef becomes the Main item with the selected id, or null when none
        // matches.
        if (isItemPending(mainTick, selectedRef.element.id)) {
            val pending = mainTick.items.firstOrNull { it.isCandidate }
            if (pending != null) {
                selectedRef.element = pending
                candidateRef.element = pending
            } else {
                needsRedraw = true
            }
        } else {
            candidateRef.element = mainTick.items.firstOrNull {
                ItemId.areEqual(it.id, selectedRef.element.id)
            }
        }

        // Checked only after the references are updated, so the final round still updates them
        // before the loop exits.
        if (needsRedraw) break

        mainTick = pager.setDispatcherAndAwait(EventPass.Main)
        needsRedraw = mainTick.items.all { BufferUtils.isSkipped(it) }
        for (item in mainTick.items) {
            if (item.isDirty() ||
                BufferUtils.isOutsideBoundsWithPadding(item, pager.density.touchPadding, pager.getCenterOffset())
            ) {
                needsRedraw = true
                break
            }
        }

        extTick = pager.setDispatcherAndAwait(EventPass.Final)
    }
}
