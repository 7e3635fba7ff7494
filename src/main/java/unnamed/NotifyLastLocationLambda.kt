/*
 * Passes the owner's last location to a listener; throws if the location is null or the holder is
 * not a LocationListenerWrapper.
 */
package unnamed

class NotifyLastLocationLambda(private val owner: LocationOwner) :
    Function1<ListenerHolder, Unit> {

    override fun invoke(listener: ListenerHolder) {
        val lastLocation = this.owner.lastLocation!!
        (listener as LocationListenerWrapper).onLocationChanged(lastLocation)
    }
}
