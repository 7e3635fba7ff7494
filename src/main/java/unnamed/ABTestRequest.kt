/*
 * Holds the experiment name, uid and optional start version of an A/B test request and compares
 * requests by value across all three fields.
 */
package unnamed

class ABTestRequest(
    private val experimentName: String,
    private val uid: String,
    private val startVersion: String?
) {
    fun getExperimentName(): String {
        return experimentName
    }

    fun getStartVersion(): String? {
        return startVersion
    }

    fun getUid(): String {
        return uid
    }

    /**
     * Requests are equal only when all three fields match; a null startVersion matches only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ABTestRequest) return false
        if (experimentName != other.experimentName) return false
        if (uid != other.uid) return false
        if (startVersion != other.startVersion) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier mix in the same field order as equals, with a null startVersion
     * adding 0.
     */
    override fun hashCode(): Int {
        var result = experimentName.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + (startVersion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ABTestRequest(experimentName=$experimentName, uid=$uid, startVersion=$startVersion)"
    }
}
