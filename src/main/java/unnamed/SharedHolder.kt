/*
 * Holds one mutable SharedState slot plus a shared empty SharedState instance.
 */
package unnamed

internal object SharedHolder {
    @JvmField
    public var current: SharedState? = null

    @JvmField
    public val empty: SharedState = SharedState(null, null, null)
}
