/*
 * Cancel undoes one callback registration on both sides: the dispatcher drops the callback from b,
 * and from c if held there, and the callback loses this handle.
 */
package unnamed

import androidx.activity.a

/**
 * Removes [onBackPressedCallback] from the dispatcher when cancelled.
 */
class OnBackPressedCancellable(
    @JvmField val dispatcher: a,
    @JvmField val onBackPressedCallback: BackPressedCallback
) : Cancellable {
    override fun cancel() {
        dispatcher.b.remove(onBackPressedCallback)
        if (dispatcher.c == onBackPressedCallback) {
            dispatcher.c = null
        }
        onBackPressedCallback.cancellables.remove(this)
        val onCancel: Function0<Unit>? = onBackPressedCallback.onCancelCallback
        onCancel?.invoke()
        // The hook is cleared after it runs, so a later cancel does not call it again.
        onBackPressedCallback.onCancelCallback = null
    }
}
