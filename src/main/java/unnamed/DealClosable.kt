/*
 * Identifies a deal by id only. Closable is fixed at false, so it shows up in hashCode and
 * toString but never in equality.
 */
package unnamed

class DealClosable(val dealId: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DealClosable) return false

        if (dealId != other.dealId) return false

        return true
    }

    override fun hashCode(): Int = 31 * dealId.hashCode() + false.hashCode()

    override fun toString(): String = "DealClosable(dealId=$dealId, closable=false)"
}
