/*
 * Handles a OneSignal notification click. It copies the notification's id, sent time, title and
 * body into PushEventParams and may register an in-app message trigger. It then hands the params
 * to onOpen from NotificationOpenBase and logs them.
 */
package com.multiplatform.core.analytics.base

import androidx.annotation.Keep
import com.multiplatform.core.analytics.api.events.PushEventParams
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import unnamed.NotificationOpenBase
import unnamed.OneSignalSdk
import unnamed.PushNotification
import unnamed.logd

@SuppressWarnings("unused")
@Keep
@Suppress("RemoveExplicitSuperQualifier")
class OneSignalNotificationOpenedHandler : NotificationOpenBase(), INotificationClickListener {

    override fun onClick(event: INotificationClickEvent) {
        // Each read casts event.notification to PushNotification, so a notification of any other
        // type throws here.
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
        val additionalData = (event.notification as PushNotification).additionalData
        if (additionalData != null) {
            // A non-empty value is added as a trigger under the same key before onOpen runs, while
            // an empty value adds no trigger.
            val triggerValue = additionalData.optString("trigger_inapp")!!
            if (triggerValue.isNotEmpty()) {
                OneSignalSdk.instance.inAppMessages.addTrigger(
                    key = "trigger_inapp",  value = triggerValue
                )
            }
        }
        onOpen(payload)

        "payload: $payload".logd("OneSignal_n_o")
    }

}
