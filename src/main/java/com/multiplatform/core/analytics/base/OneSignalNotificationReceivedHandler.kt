/*
 * Reacts to a OneSignal notification arriving by building PushEventParams from its id, sent time,
 * title and body. It passes them to onReceive, which wraps them in PushEventPayload and tracks
 * them through EventsUseCase, and then logs them.
 */
package com.multiplatform.core.analytics.base

import com.multiplatform.core.analytics.api.EventsUseCase
import com.multiplatform.core.analytics.api.events.PushEventParams
import com.onesignal.notifications.INotificationReceivedEvent
import com.onesignal.notifications.INotificationServiceExtension
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import unnamed.PushEventPayload
import unnamed.PushNotification
import unnamed.logd

@SuppressWarnings("unused")
class OneSignalNotificationReceivedHandler : INotificationServiceExtension,
    KoinComponent {

    /**
     * This is resolved from Koin on first use, so Koin must hold an EventsUseCase before the first
     * notification arrives.
     */
    private val eventsUseCase: EventsUseCase by lazy {
        get<EventsUseCase>()
    }

    override fun onNotificationReceived(event: INotificationReceivedEvent) {
        val notificationId = (event.notification as PushNotification).notificationId
        val sentTime = (event.notification as PushNotification).sentTime
        val title = (event.notification as PushNotification).title
        val body = (event.notification as PushNotification).body
        val payload = PushEventParams(
            notificationId = notificationId,
            title = title,
            sentTime = sentTime,
            body = body
        )
        onReceive(params = payload)

        "payload: $payload".logd("OneSignal_n_r")

    }

    /**
     * It can be called with params built outside onNotificationReceived, and each call tracks one
     * event.
     */
    fun onReceive(params: PushEventParams) {
        eventsUseCase.track(
            PushEventPayload(
                params = params
            )
        )
    }

}
