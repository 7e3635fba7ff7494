/*
 * Describes a request to delete one subscription of one user in an app. The three ids are kept as
 * string properties of the base operation and read back through getters. translateIds swaps local
 * ids for mapped ones. getCanStartExecute holds the operation until neither id is local. The
 * comparison keys and the NONE group type are derived from the current ids.
 */
package unnamed

class DeleteSubscriptionOperation : ModelOperation {
    constructor() : super("delete-subscription") {
    }

    /**
     * The no-argument constructor runs first and names the operation "delete-subscription". Only
     * then are the three ids stored through the private setters.
     */
    constructor(appId: String, onesignalId: String, subscriptionId: String) : this() {
        setAppId(appId)
        setOnesignalId(onesignalId)
        setSubscriptionId(subscriptionId)
    }

    private fun setAppId(value: String) {
        setStringProperty("appId", value)
    }

    private fun setOnesignalId(value: String) {
        setStringProperty("onesignalId", value)
    }

    private fun setSubscriptionId(value: String) {
        setStringProperty("subscriptionId", value)
    }

    val appId: String
        get() {
            return getStringProperty("appId")
        }

    val onesignalId: String
        get() {
            return getStringProperty("onesignalId")
        }

    val subscriptionId: String
        get() {
            return getStringProperty("subscriptionId")
        }

    /**
     * Each id is replaced only when the map has its current value as a key, and ids missing from
     * the map stay as they are. For example, a map of "local-1" to "abc" with onesignalId
     * "local-1" sets onesignalId to "abc" and leaves subscriptionId unchanged.
     */
    override fun translateIds(map: Map<String, String>) {
        if (map.containsKey(this.onesignalId))
                    this.setOnesignalId(map.get(this.onesignalId)!!)
        if (map.containsKey(this.subscriptionId))
                    this.setSubscriptionId(map.get(this.subscriptionId)!!)
    }

    override fun getApplyToRecordId(): String {
        return subscriptionId
    }

    override fun getCanStartExecute(): Boolean {
        // Can only run once neither id is a local id any more
        return !LocalIds.isLocalId(onesignalId) && !LocalIds.isLocalId(subscriptionId)
    }

    /**
     * The parts are joined with dots. For appId "a" and onesignalId "u" this gives "a.User.u".
     */
    override fun getCreateComparisonKey(): String {
        return "$appId.User.$onesignalId"
    }

    /**
     * This extends the create key with the subscription, so "a", "u" and "s" give
     * "a.User.u.Subscription.s".
     */
    override fun getModifyComparisonKey(): String {
        return "$appId.User.$onesignalId.Subscription.$subscriptionId"
    }

    override fun getGroupComparisonType(): ComparisonType {
        return groupComparisonType
    }

    private val groupComparisonType: ComparisonType = ComparisonType.NONE
}
