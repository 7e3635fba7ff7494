/*
 * Registers this device's push token with the server once a profile id and a session id exist.
 * When no token is stored, it fetches a fresh one from Firebase Messaging. sendDevice sends the
 * device record on the io executor and stores the token only after the request returns.
 */
package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import com.fensanix.sdk.model.pojo.push.Device
import java.util.UUID

class PushRegistrar2(
    @JvmField val schedulers: SchedulerProvider2,
    @JvmField val storage: MessageStorage,
    @JvmField val pushApi: PushApi,
    @JvmField val profileRepository: ProfileRepository2
) {
    fun syncPushToken() {
        if (storage.isPushDisabled) return
        // Nothing is sent until both the profile id and the session id are non-blank.
        if (profileRepository.getId().isBlank() || storage.getSessionId().isBlank()) return
        val existingToken = storage.getPushToken()
        if (existingToken.isBlank()) {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    val token = task.result
                    if (token.isNullOrBlank()) return@addOnCompleteListener
                    sendDevice(token)
                }
                .addOnFailureListener {
                    JivoLogger.INSTANCE.e(it, "Failed to get push token")
                }
        } else {
            if (existingToken.isNotBlank()) sendDevice(existingToken)
        }
    }

    fun sendDevice(token: String) {
        // Creates a random device id once and reuses it on later calls.
        if (storage.getDeviceId().isBlank()) storage.saveDeviceId(UUID.randomUUID().toString())
        val device = Device(storage.getDeviceId(), token = token)
        (schedulers as AppSchedulers).io.execute {
            try {
                pushApi.initDevice(device)
                if (JivoLogger.INSTANCE.isLoggingEnabled) JivoLogger.INSTANCE.d("Requested device init")
                // Saved only after initDevice succeeds. If the request fails and no token was
                // stored before, the next sync asks Firebase again.
                storage.savePushToken(token)
            } catch (ex: Exception) {
                JivoLogger.INSTANCE.e(ex, "Failed to init device")
            }
        }
    }
}
