/*
 * Describes an "update-subscription" operation whose fields live in string-keyed properties of its
 * base model. The comparison keys group such operations by app and user, or by app, user and
 * subscription. canStartExecute holds the operation back while either id is still local, and
 * translateIds swaps in the mapped ids. Type and status are stored as strings and parsed back with
 * valueOf.
 */
package unnamed

class UpdateSubscriptionModel : SubscriptionModel {
    fun getAppId(): String {
        return getStringProperty("appId")
    }

    /**
     * Example: appId "a" and onesignalId "u" give "a.User.u"; with subscription "s" the modify key
     * is "a.User.u.Subscription.s".
     */
    override val createComparisonKey: String
        get() = "${getAppId()}.User.${getOnesignalId()}"

    override val modifyComparisonKey: String
        get() = "${getAppId()}.User.${getOnesignalId()}.Subscription.${getSubscriptionId()}"

    override val applyToRecordId: String
        get() = getSubscriptionId()

    /**
     * False while either id counts as local per LocalIds, so execution waits until translateIds
     * has replaced both.
     */
    override val canStartExecute: Boolean
        get() {
            val onesignalId = getOnesignalId()
            return !LocalIds.isLocalId(onesignalId) && !LocalIds.isLocalId(getSubscriptionId())
        }

    override val groupComparisonType: ComparisonType = ComparisonType.ALTER

    private fun setAppId(value: String) {
        setStringProperty("appId", value)
    }

    fun getOnesignalId(): String {
        return getStringProperty("onesignalId")
    }

    private fun setOnesignalId(value: String) {
        setStringProperty("onesignalId", value)
    }

    fun getSubscriptionId(): String {
        return getStringProperty("subscriptionId")
    }

    private fun setSubscriptionId(value: String) {
        setStringProperty("subscriptionId", value)
    }

    /**
     * Null throws, a String such as one written by setType is parsed with valueOf (which throws
     * for an unknown name), and an enum instance is returned as is.
     */
    fun getType(): SubscriptionType {
        val obj: Any? = getOptAnyProperty("type")
        if (obj == null) {
            throw NullPointerException("null cannot be cast to non-null type com.onesignal.user.internal.subscriptions.SubscriptionType")
        } else if (obj !is SubscriptionType) {
            if (obj is String) {
                return SubscriptionType.valueOf(obj)
            }
            return obj as SubscriptionType
        }
        return obj as SubscriptionType
    }

    private fun setType(value: SubscriptionType) {
        // Stores the enum's name as text, which is why getType needs the String branch.
        setOptAnyProperty("type", value.toString(), "NORMAL", false)
    }

    fun getEnabled(): Boolean {
        return getBooleanProperty("enabled")
    }

    private fun setEnabled(value: Boolean) {
        setBooleanProperty("enabled", value)
    }

    fun getAddress(): String {
        return getStringProperty("address")
    }

    private fun setAddress(value: String) {
        setStringProperty("address", value)
    }

    /**
     * Same rules as getType: null throws, a stored String is parsed with valueOf, and an instance
     * is returned directly.
     */
    fun getStatus(): SubscriptionStatus {
        val obj: Any? = getOptAnyProperty("status")
        if (obj == null) {
            throw NullPointerException("null cannot be cast to non-null type com.onesignal.user.internal.subscriptions.SubscriptionStatus")
        } else if (obj !is SubscriptionStatus) {
            if (obj is String) {
                return SubscriptionStatus.valueOf(obj)
            }
            return obj as SubscriptionStatus
        }
        return obj as SubscriptionStatus
    }

    private fun setStatus(value: SubscriptionStatus) {
        setOptAnyProperty("status", value.toString(), "NORMAL", false)
    }

    /**
     * Keys are ids to replace: map {"x": "y"} turns onesignalId "x" into "y". Each id is checked
     * on its own, and appId is never touched.
     */
    override fun translateIds(map: Map<String, String>) {
        if (map.containsKey(getOnesignalId())) {
            setOnesignalId(map.get(getOnesignalId())!!)
        }
        if (map.containsKey(getSubscriptionId())) {
            setSubscriptionId(map.get(getSubscriptionId())!!)
        }
    }

    /**
     * Delegates to the no-argument constructor for the operation name, then writes every field
     * through the private setters.
     */
    constructor(
        appId: String,
        onesignalId: String,
        subscriptionId: String,
        type: SubscriptionType,
        isEnabled: Boolean,
        address: String,
        status: SubscriptionStatus
    ) : this() {
        this.setAppId(appId)
        this.setOnesignalId(onesignalId)
        this.setSubscriptionId(subscriptionId)
        this.setType(type)
        this.setEnabled(isEnabled)
        this.setAddress(address)
        this.setStatus(status)
    }

    constructor() : super("update-subscription")
}
