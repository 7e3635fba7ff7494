/*
 * Observer whose behaviour depends on kind. Kind 0 puts a DialogFragment's view into its dialog
 * when a non-null value arrives. Kind 1 hands an event's content to a lambda the first time the
 * event is seen. Any other kind sends the event through EventPipeline to one of two
 * LifecycleCallbacks. The target's type must match the kind, or onChanged fails with
 * ClassCastException.
 */
package unnamed

import android.util.Log
import java.util.Objects

class MultiCaseObserver : Observer {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The lambda form always uses kind 1.
     */
    constructor(onEventUnhandledContent: MultiActionLambda) {
        this.kind = 1
        this.target = onEventUnhandledContent
    }

    override fun onChanged(t: Any?) {
        when (kind) {

            0 -> {
                val lifecycleSource = t as LifecycleSource?
                if (lifecycleSource != null) {
                    val fragment = target as DialogFragment
                    if (fragment.showsDialog) {
                        val view = fragment.requireView()
                        // A view that already sits in a parent cannot also become the dialog's
                        // content, so this case is rejected.
                        if (view.parent != null) {
                            throw IllegalStateException("DialogFragment can not be attached to a container view")
                        }
                        if (fragment.dialog != null) {
                            if (Log.isLoggable("FragmentManager", 3)) {
                                Objects.toString(fragment.dialog)
                            }
                            fragment.dialog.setContentView(view)
                        }
                    }
                }
            }

            1 -> {
                val event = t as Event?
                if (event != null) {
                    // Hand out the content only the first time it is observed
                    val content = if (event.hasBeenHandled) {
                        null
                    } else {
                        event.hasBeenHandled = true
                        event.content
                    }
                    if (content != null) {
                        val lambda = target as MultiActionLambda
                        lambda.invoke(content)
                    }
                }
            }

            else -> {
                val event = t as ObservedEvent<*>
                val lifecycle = target as androidx.lifecycle.c
                // Both callbacks share the lifecycle and this observer; they differ only in the
                // last argument, 0 for then and 1 for otherwise.
                EventPipeline.DEFAULT.of(event).withRange(RangeSpec(1, 29)).then(LifecycleCallback(lifecycle, this, 0))
                        .otherwise(LifecycleCallback(lifecycle, this, 1)).execute()
            }
        }
    }
}
