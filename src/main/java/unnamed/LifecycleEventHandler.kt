/*
 * Reacts to lifecycle events on a target chosen by kind: kind 0 cancels pending input on stop,
 * kind 1 tears down activity state on destroy, and any other kind tracks started state on an
 * ObservedTarget.
 */
package unnamed

/**
 * Handles lifecycle events for [HostActivity] and [ObservedTarget]
 */
class LifecycleEventHandler(val target: Any, val kind: Int) : ScreenRenderer {
    override fun render(source: LifecycleSource, event: LifecycleEvent) {
        when (kind) {
            0 -> {
                val activity = target as HostActivity
                if (event == LifecycleEvent.ON_STOP) activity.window?.peekDecorView()?.cancelPendingInputEvents()
            }

            1 -> {
                val activity = target as HostActivity
                if (event == LifecycleEvent.ON_DESTROY) {
                    activity.viewHolder.value = null
                    // Resources are released only when the destroy is not part of a configuration
                    // change; the draw callback is detached from the decor view in either case.
                    if (!activity.isChangingConfigurations) activity.resources().release()
                    val callback = activity.drawCallback
                    callback.activity.window.decorView.apply {
                        removeCallbacks(callback)
                        viewTreeObserver.removeOnDrawListener(callback)
                    }
                }
            }

            else -> {
                val activity = target as ObservedTarget
                when (event) {
                    LifecycleEvent.ON_START -> activity.isStarted = true
                    LifecycleEvent.ON_STOP -> activity.isStarted = false
                    else -> {}
                }

            }

        }
    }
}
