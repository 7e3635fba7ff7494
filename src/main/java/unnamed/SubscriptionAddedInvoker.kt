/*
 * Callback that tells the listener it receives that the captured subscription was added.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class SubscriptionAddedInvoker(@JvmField val subscription: Subscription) :
    Lambda<Unit>(1), Function1<SubscriptionListener, Unit> {
    override fun invoke(it: SubscriptionListener) {
        it.onSubscriptionAdded(subscription)
    }
}
