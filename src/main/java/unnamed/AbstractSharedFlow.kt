/*
 * Hands out subscriber slots from a growable array under this object's monitor and keeps an
 * optional live count of them. allocateSlot and freeSlot change nSlots while holding the lock, but
 * they update the count buffer and resume freed continuations only after releasing it.
 * getOrCreateBuffer seeds the buffer with the current nSlots, so later ±1 updates stay in step
 * with it. Subclasses supply the slot and array factories.
 */
package unnamed

abstract class AbstractSharedFlow {
    @JvmField
    var slots: Array<AbstractSharedFlowSlot?>? = null

    @JvmField
    var nSlots: Int = 0

    @JvmField
    var nextSlotIndex: Int = 0

    @JvmField
    var subscriptionCount: FlowBuffer? = null

    fun allocateSlot(): AbstractSharedFlowSlot {
        val slot: AbstractSharedFlowSlot
        val subscriptionCount: FlowBuffer?
        synchronized(this) {
            var currentSlots = slots
            if (currentSlots == null) {
                currentSlots = createSlotArray()
                slots = currentSlots
            } else if (nSlots >= currentSlots.size) {
                val grown = currentSlots.copyOf(currentSlots.size * 2)
                slots = grown
                currentSlots = grown
            }
            var index = nextSlotIndex
            // Round-robin scan that starts where the last allocation stopped and wraps to 0. Each
            // slot is created on its first visit, and the loop ends at the first slot whose
            // allocateLocked accepts this flow.
            do {
                var candidate = currentSlots[index]
                if (candidate == null) {
                    candidate = createSlot()
                    currentSlots[index] = candidate
                }
                index++
                if (index >= currentSlots.size) {
                    index = 0
                }
            } while (!candidate.allocateLocked(this))
            nextSlotIndex = index
            nSlots++
            subscriptionCount = this.subscriptionCount
            slot = candidate
        }
        // The increment runs outside the lock, using the buffer reference captured inside it.
        subscriptionCount?.increment(1)
        return slot
    }

    fun freeSlot(slot: AbstractSharedFlowSlot) {
        val subscriptionCount: FlowBuffer?
        val resumes: Array<SlotContinuation?>
        synchronized(this) {
            nSlots--
            subscriptionCount = this.subscriptionCount
            // With no subscribers left, the next scan starts again from index 0.
            if (nSlots == 0) {
                nextSlotIndex = 0
            }
            resumes = slot.freeLocked(this)
        }
        // Continuations returned by freeLocked are resumed only after the monitor is released.
        for (i in resumes.indices) {
            val continuation = resumes[i]
            continuation?.resumeWith(Result.success(Unit))
        }
        subscriptionCount?.increment(-1)
    }

    fun getOrCreateBuffer(): FlowBuffer {
        val subscriptionCount: FlowBuffer
        synchronized(this) {
            var buffer = this.subscriptionCount
            if (buffer == null) {
                val count = nSlots
                // The buffer is created lazily and seeded with the current nSlots under the same
                // lock that guards nSlots. A buffer made while 3 slots are held therefore starts
                // at 3 and then follows each allocate and free.
                buffer = FlowBuffer(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST)
                buffer.tryEmit(count)
                this.subscriptionCount = buffer
            }
            subscriptionCount = buffer
        }
        return subscriptionCount
    }

    abstract fun createSlot(): AbstractSharedFlowSlot

    abstract fun createSlotArray(): Array<AbstractSharedFlowSlot?>
}
