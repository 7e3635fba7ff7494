/*
 * A Service base class that reports its own lifecycle callbacks to lifecycleRegistry and exposes
 * that helper's registry through getLifecycle.
 */
package unnamed

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class LifecycleService : Service(), LifecycleSource {
    private val lifecycleRegistry = AnalyticsClient2(this)

    final override fun getLifecycle(): ValueHolder<*> {
        return lifecycleRegistry.registry
    }

    override fun onCreate() {
        // The event is reported before the platform callback runs.
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_CREATE)
        super.onCreate()
    }

    final override fun onStart(intent: Intent?, startId: Int) {
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_START)
        super.onStart(intent, startId)
    }

    final override fun onBind(intent: Intent): IBinder? {
        // Binding also reports ON_START, but it returns null, so no binder is ever handed out.
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_START)
        return null
    }

    override fun onDestroy() {
        // ON_STOP is sent before ON_DESTROY, so observers see a stop even when only onDestroy
        // arrives.
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP)
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_DESTROY)
        super.onDestroy()
    }
}
