/*
 * Analytics event labelled "ga" that carries tid, cid and an optional app instance id as JSON
 * properties. Its equality, hash and string form use only these three fields.
 */
package unnamed

class GoogleAnalyticsEvent(
    val tid: String,
    val cid: String,
    val appInstanceId: String?
) : BaseEvent(
    label = "ga",
    properties = mapOf(
        "tid" to tid.toJsonValue(),
        "cid" to cid.toJsonValue(),
        "app_instance_id" to appInstanceId.toJsonValue()
    )
), TaggedEntry {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoogleAnalyticsEvent) return false

        if (tid != other.tid) return false
        if (cid != other.cid) return false
        if (appInstanceId != other.appInstanceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tid.hashCode()
        result = 31 * result + cid.hashCode()
        // A null appInstanceId hashes to 0, so equal events, including two with null ids, get the
        // same hash.
        result = 31 * result + (appInstanceId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GoogleAnalyticsEvent(tid=$tid, cid=$cid, appInstanceId=$appInstanceId)"
    }
}
