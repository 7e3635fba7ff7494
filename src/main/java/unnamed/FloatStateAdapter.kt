/*
 * Exposes a FloatStateSource as a FloatState, attaching the delegate once at construction and
 * reading its current value on every access.
 */
package unnamed

class FloatStateAdapter(val delegate: FloatStateSource<Float?>) : FloatState<Float?> {

    init {
        delegate.attach()
    }

    override val value: Float?
        get() = delegate.value
}
