/*
 * Event carrying an id and a url, stamped with its creation time. Equality and hashCode include
 * the timestamp, so two events with the same id and url made in different milliseconds are
 * unequal.
 */
package unnamed

class LoadConfig(val id: Long, val url: String): BaseEvent2() {
    val timestamp = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadConfig) return false

        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoadConfig(id=$id, ts=$timestamp, url=$url)"
    }

}
