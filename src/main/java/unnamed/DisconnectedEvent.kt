/*
 * Holds a disconnect's reason, connection id and code, stamps its creation time, and bases
 * equality, hashing and text on all four values.
 */
package unnamed

class DisconnectedEvent(
    val reason: String,
    id: Long,
    code: Int
) : BaseEvent2() {
    val connectionId = id
    /**
     * Captured at construction, so two events built from the same arguments in different
     * milliseconds compare unequal and usually hash differently.
     */
    val timestamp = System.currentTimeMillis()
    val code = code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisconnectedEvent) return false
        if (connectionId != other.connectionId) return false
        if (timestamp != other.timestamp) return false
        if (code != other.code) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = connectionId.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + code
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "Disconnected(id=$connectionId, ts=$timestamp, code=$code, reason=$reason)"
    }
}
