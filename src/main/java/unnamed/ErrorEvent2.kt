/*
 * Error event holding an id and a cause, stamped with its creation time and compared by all three
 * values.
 */
package unnamed

class ErrorEvent2(val id: Long, val cause: Throwable) : BaseEvent2() {
    /**
     * Two events with equal id and cause but built in different milliseconds are not equal.
     */
    val timestamp: Long = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorEvent2) return false

        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + cause.hashCode()
        return result
    }

    override fun toString(): String {
        return "Error(id=${id}, ts=${timestamp}, cause=${cause})"
    }
}
