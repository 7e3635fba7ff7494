package unnamed

import android.view.MotionEvent

class TouchEventForwarder(val owner: TouchEventHost, val variant: Int) : (MotionEvent) -> Unit {

    /**
     * variant has no effect on the outcome.
     */
    override fun invoke(event: MotionEvent) {
        // Both variants forward the event to the host's onTouchEvent callback
        when (variant) {
            0 -> owner.onTouchEvent.invoke(event)
            else -> owner.onTouchEvent.invoke(event)
        }
    }
}
