/*
 * Records a connection attempt's id and target URI, stamped with its creation time in
 * milliseconds.
 */
package unnamed

import java.net.URI

class ConnectingState(val id: Long, val uri: URI) : BaseEvent2() {
    val timestamp = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConnectingState) {
            return false
        }
        // The timestamp is part of equality, so two events with equal id and uri created in
        // different milliseconds are unequal; hashCode mixes the same three fields.
        return id == other.id && timestamp == other.timestamp && uri == other.uri
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + uri.hashCode()
        return result
    }

    override fun toString(): String {
        return "Connecting(id=" + id + ", ts=" + timestamp + ", uri=" + uri + ")"
    }
}
