/*
 * Wraps a Delegator, passing count, state and values straight through, and changes only reset.
 * Reset records index on the owner, resets inner, then by kind either prunes the owner's slots or
 * applies the index; kind 0 writes pendingIndex and any other kind writes currentIndex.
 */
package unnamed

public class ResetAllBindings10(
    private val delegate: Delegator,
    private val owner: CloseableBinding,
    private val index: Int,
    private val inner: Delegator,
    // Selects which index of the owner is updated on reset.
    private val kind: Int,
) : Delegator {
    override val count: Int
        get() = when (kind) {
            0 -> delegate.count
            else -> delegate.count
        }

    override val state: Int
        get() = when (kind) {
            0 -> delegate.state
            else -> delegate.state
        }

    public override val values: Map<String, Delegator?>?
        get() = when (kind) {
            0 -> delegate.values
            else -> delegate.values
        }

    override fun reset() {
        when (kind) {
            0 -> {
                // Set before inner.reset() so the owner already holds the new index while inner
                // resets.
                owner.pendingIndex = index
                inner.reset()
                owner.slots.entries.removeAll(SlotFilter(owner, 16))
            }
            else -> {
                owner.currentIndex = index
                inner.reset()
                // Reads currentIndex back instead of using index, so the applied value is whatever
                // inner.reset() left there.
                owner.applyIndex(owner.currentIndex)
            }
        }
    }
}
