/*
 * Tells each listener it receives that the stored trigger has completed.
 */
package unnamed

class TriggerCompletedCallback
constructor(private val triggerId: String) : (ListenerEntry) -> Unit {

    override fun invoke(listener: ListenerEntry) {
        (listener as TriggerLifecycleListener).onTriggerCompleted(triggerId)
    }
}
