/*
 * Turns the bound binder into the billing service interface through the Stub class's static
 * asInterface, stores it on the helper and then queries owned items; on disconnect it clears that
 * interface and sets the helper's iapEnabled flag to -99.
 */
package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

internal class BillingServiceConnection(
    private val outer: BillingHelper,
) :
    ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        try {
            val stubClass = Class.forName("com.android.vending.billing.IInAppBillingService\$Stub")
            var method = BillingHelper.getAsInterfaceMethod(stubClass)
            method!!.isAccessible = true
            // The receiver is null because asInterface is static.
            outer.mIInAppBillingService = method.invoke(null, service)
            outer.queryBoughtItems()
        } catch (t: Throwable) {
            // A failure here is only printed, so the interface may stay unset and the query does
            // not run.
            t.printStackTrace()
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        BillingHelper.iapEnabled = -99
        outer.mIInAppBillingService = null
    }
}
