/*
 * Function object that tells each listener it receives that the captured subscription changed,
 * passing the captured args.
 */
package unnamed

class SubscriptionChangedLambda(private val subscription: SubscriptionSource2, private val args: SubscriptionArgs) : Function1<SubscriptionListener, Unit> {
    override fun invoke(listener: SubscriptionListener) {
        listener.onSubscriptionChanged(subscription, args)
    }
}
