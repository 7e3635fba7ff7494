/*
 * Base Firebase messaging service whose two callbacks are final. Messages go to Logger when it is
 * initialized, and each new token goes to AppsFlyer and to Logger storage.
 */
package com.multiplatform.core.analytics.base

import androidx.annotation.Keep
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import unnamed.Logger

@Keep
open class ParentMessagingService : FirebaseMessagingService() {

    final override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Messages carrying this data key return here and never reach Logger.
        if (message.data.containsKey("af-uinstall-tracking")) return

        if (Logger.isInitialized) {
            Logger.onPushMessageReceived(message)
        }

    }

    final override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppsFlyerLib.getInstance()
            .updateServerUninstallToken(applicationContext, token)
        if (Logger.isInitialized) {
            // Only a changed token resets pushEnabled to false, while the same token leaves
            // storage as it was.
            if (Logger.storage.storedToken != token) {
                Logger.storage.pushEnabled = false
                Logger.storage.storedToken = token
            }
        }
    }

}
