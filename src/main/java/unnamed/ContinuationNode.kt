/*
 * A conditional insert into a linked list. prepare lets the insert go ahead only while the
 * parent's current state is still expectedState. complete then replaces this operation in the
 * target's link.
 */
package unnamed

class ContinuationNode(
    val node: ListenerNode,
    val parent: StateOwner,
    val expectedState: OwnerState,
) : ConditionalAddOp() {
    var next: NextNode? = null

    override fun complete(affected: Any?, failure: Any?) {
        val target = affected as LinkedNode
        val success = failure == null
        val newNode: LinkedNode = node
        // On failure, the link is put back to the saved next, so the new node is never linked in.
        val update: LinkedNode? = if (success) newNode else next
        if (update != null) {
            val updater = LinkedNode.nextUpdater
            // Swap this operation for the update while the target still points at it
            do {
                if (updater.compareAndSet(target, this, update)) {
                    if (success) {
                        newNode.finishAdd(next!!)
                    }
                    return
                }
            } while (updater.get(target) === this)
        }
    }

    override fun prepare(affected: Any?): OpMarker? {
        return if (parent.currentState() === expectedState) null else OpMarkers.conditionFalse
    }
}
