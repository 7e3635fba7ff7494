/*
 * Selection event holding a DeviceKind; two events are equal exactly when their sources are equal,
 * and the hash is the source's hash.
 */
package unnamed

class OnChangeSelectionSource(@JvmField val source: DeviceKind) : SelectionEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is OnChangeSelectionSource && source == other.source
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun toString(): String {
        return "OnChangeSelectionSource(source=" + source + ")"
    }
}
