/*
 * A broadcast receiver that handles each intent according to kind. Kinds 0 and 1 forward to the
 * target, and kind 2 recomputes connectivity. Kind 3 runs a token sync once and then unregisters
 * itself. Any other kind, including 4 from the measurement constructor, checks measurement trigger
 * intents.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import com.google.android.gms.internal.measurement.zzpz
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Receiver whose handling is chosen by [kind]; [target] is the object it reports to.
 */
class SharedBroadcastReceiver : BroadcastReceiver {
    @JvmField
    val kind: Int
    @JvmField
    var target: Any?

    constructor() : super() {
        // With kind 3 and a null target, onReceive does nothing until target is assigned.
        kind = 3
        target = null
    }

    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    constructor(service: MeasurementService) : super() {
        kind = 4
        target = service
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> (target as BroadcastTarget).handleBroadcast()
            // A null intent throws here for kind 1.
            1 -> (target as IntentHandler).handleIntent(intent!!)
            2 -> {
                val monitor = target as ConnectivityMonitor
                var activeNetworkInfo: NetworkInfo? = monitor.connectivityManager.activeNetworkInfo
                val extraNetworkInfo = intent!!.getParcelableExtra<NetworkInfo>("networkInfo")
                // An active network that is connected wins. If the active and broadcast networks
                // disagree, the broadcast one wins. Otherwise the active network is used, or the
                // broadcast one when no network is active, and false when neither exists. For
                // example, active disconnected and broadcast connected gives true.
                val connectedOrConnecting = if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    activeNetworkInfo.isConnectedOrConnecting
                } else if (activeNetworkInfo != null && extraNetworkInfo != null &&
                    activeNetworkInfo.isConnectedOrConnecting != extraNetworkInfo.isConnectedOrConnecting
                ) {
                    extraNetworkInfo.isConnectedOrConnecting
                } else {
                    if (activeNetworkInfo == null) {
                        activeNetworkInfo = extraNetworkInfo
                    }
                    activeNetworkInfo?.isConnectedOrConnecting ?: false
                }
                val state = monitor.connectionState() as StatusFlow
                state.updateState(null, connectedOrConnecting)
            }
            3 -> {
                val task = target as TokenSyncTask?
                if (task != null && task.isConnected()) {
                    val current = target as TokenSyncTask
                    FirebaseMessaging.b(current, 0L)
                    ((target as TokenSyncTask).messaging as FirebaseMessaging).b.unregisterReceiver(this)
                    target = null
                }
            }
            else -> {
                val service = target as MeasurementService
                // A null intent, a null action and an unknown action are each only logged. Work is
                // posted only for the triggers action when both feature checks pass.
                if (intent == null) {
                    val logger = service.logger
                    // The logger is initialized before each use.
                    MeasurementService.ensureInitialized(logger)
                    logger.problemLog.log("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        val logger = service.logger
                        MeasurementService.ensureInitialized(logger)
                        logger.problemLog.log("App receiver called with null action")
                    } else if (action != "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                        val logger = service.logger
                        MeasurementService.ensureInitialized(logger)
                        logger.problemLog.log("App receiver called with unknown action")
                    } else if (zzpz.zza() && service.config.isEnabled(null, FeatureFlags.triggerNotifications)) {
                        val logger = service.logger
                        MeasurementService.ensureInitialized(logger)
                        logger.noticeLog.log("App receiver notified triggers are available")
                        val scheduler = service.scheduler
                        MeasurementService.ensureInitialized(scheduler)
                        // The runnable is given the service as its target before it is posted to
                        // the scheduler.
                        val runnable = MeasurementRunnable(2)
                        runnable.target = service
                        scheduler.post(runnable)
                    }
                }
            }
        }
    }
}
