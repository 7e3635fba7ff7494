/*
 * Reports whether work that needs a non-roaming network is blocked by the network state the
 * tracker supplies. hasConstraint selects specs that require NOT_ROAMING, and isConstrained checks
 * each state for them.
 */
package unnamed

import android.os.Build

class NetworkNotRoamingController(tracker: ConstraintTracker) : ListenerOwner(
    tracker
) {
    @JvmField
    val constraintId: Int

    init {
        constraintId = 7
    }

    override fun getConstraintId(): Int {
        return constraintId
    }

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType === NetworkType.NOT_ROAMING
    }

    override fun isConstrained(value: Any?): Boolean {
        var value = value
        // A value that is not a NetworkState throws ClassCastException here.
        value = value as NetworkState
        // On these versions, a connected roaming network counts as unconstrained.
        if (Build.VERSION.SDK_INT < 24) {
            // Before API 24 only the connected state can be checked
            Logger.get()
            return !value.isConnected
        }
        // Blocked unless the network is both connected and not roaming; for example, connected but
        // roaming returns true.
        return !(value.isConnected && value.isNotRoaming)
    }

    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
