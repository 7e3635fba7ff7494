/*
 * Tracks opened pushes through Koin's EventsUseCase, and exposes OneSignal's in-app messages
 * manager through a singleton that the push handlers use.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import com.multiplatform.core.analytics.api.events.PushEventParams
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The base of the push-opened handler: an opened push is tracked as a PushOpenEvent, as the
 * received handler tracks a received one, through the EventsUseCase that Koin holds.
 */
abstract class NotificationOpenBase : KoinComponent {
    /**
     * Resolved on the first onOpen call, not at construction, so Koin has to be started by then. A
     * missing definition fails at that first call.
     */
    private val eventsUseCase: EventsUseCase by lazy { get<EventsUseCase>() }

    fun onOpen(params: PushEventParams) {
        eventsUseCase.track(PushOpenEvent(params))
    }
}

/** OneSignal's object as the push handlers reach it (its instance), with its in-app messages. */
object OneSignalSdk {
    val instance: OneSignalSdk get() = this

    /**
     * Read from OneSignal's static accessor on every access, not cached.
     */
    val inAppMessages: com.onesignal.inAppMessages.IInAppMessagesManager get() = com.onesignal.OneSignal.InAppMessages
}
