/*
 * Routes animator lifecycle events to one of several owners, chosen by the integer type, and casts
 * obj to the owner class that code expects. Each callback switches on type, and any code without a
 * case for that event falls back to the adapter's empty behaviour. Most codes clear a stored
 * animator reference or flag when the animation finishes, so the owner can start another one. Code
 * 1 fans events out to listeners, code 2 restarts a loop, code 3 expands or collapses a text view,
 * and code 10 forwards start, end and cancel to a view animation listener.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.fensanix.sdk.ui.views.ExpandableTextView
import java.util.ArrayList
import kotlin.jvm.internal.Intrinsics

/** Animator listener shared by several owners; [type] tells which owner [obj] is and how it reacts. */
class AnimatorCallbacks(
    val obj: Any,
    val type: Int
) : AnimatorListenerAdapter() {

    /**
     * Always uses type 10, so start, end and cancel reach the listener's onStart, onEnd and
     * onCancel.
     */
    constructor(callbacks: ViewAnimationListener, view: View) : this(callbacks, 10)

    override fun onAnimationCancel(animation: Animator) {
        when (type) {
            // Cancel and end both clear H and reset v, so a cancelled animation leaves the layout
            // in the same state as a finished one.
            0 -> {
                val layout = obj as ActionBarOverlayLayout
                layout.H = null
                layout.v = false
            }
            10 -> {
                (obj as ViewAnimationListener).onCancel()
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> {
                val layout = obj as ActionBarOverlayLayout
                layout.H = null
                layout.v = false
            }
            1 -> {
                val owner = obj as ListenerOwner
                // The listener collection is copied before the loop, so a listener can add or
                // remove listeners during onEnd without disturbing the iteration.
                val listeners = ArrayList(owner.listeners as Collection<*>)
                for (i in 0 until listeners.size) {
                    (listeners[i] as OwnerListener).onEnd(owner)
                }
            }
            2 -> {
                val looping = obj as LoopingAnimation
                // The owner is reset before the same animator starts again, so each end begins a
                // fresh run from the reset state.
                looping.reset()
                looping.animator.start()
            }
            3 -> {
                val view = obj as ExpandableTextView
                // The view collapses back to two lines only when h() is false and t was set at
                // start. Clearing t stops a later end from collapsing it again.
                if (!view.h() && view.t) {
                    view.setMaxLines(2)
                    view.g()
                    view.t = false
                }
                val layoutParams = view.layoutParams
                // A height of -2 is WRAP_CONTENT, so after the animation the view sizes itself to
                // its text.
                layoutParams.height = -2
                view.layoutParams = layoutParams
            }
            4 -> {
                (obj as ExpandableTransformationBehavior).b = null
            }
            5 -> {
                val viewState = obj as AnimatedViewState
                viewState.animState = 0
                viewState.currentAnimator = null
            }
            6 -> {
                (obj as HideBottomViewOnScrollBehavior).d = null
            }
            8 -> {
                val holder = obj as AnimatorHolder
                // The holder may already hold a newer animator, so the reference is cleared only
                // when it is the one that just ended.
                if (holder.animator as ValueAnimator? === animation) {
                    holder.animator = null
                }
            }
            9 -> {
                (obj as AnimationHost).onAnimationDone()
                // The listener removes itself, so the host is told only once even if the animator
                // is reused.
                animation.removeListener(this)
            }
            10 -> {
                (obj as ViewAnimationListener).onEnd()
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (type) {
            7 -> {
                super.onAnimationRepeat(animation)
                val cycle = obj as ColorCycle
                // The colour index wraps around: with 3 colours, index 2 becomes (2 + 1) % 3 = 0.
                cycle.colorIndex = (cycle.colorIndex + 1) % (cycle.spec.colors as IntArray).size
                cycle.colorChanged = true
            }
            else -> super.onAnimationRepeat(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            1 -> {
                val owner = obj as ListenerOwner
                val listeners = ArrayList(owner.listeners as Collection<*>)
                for (i in 0 until listeners.size) {
                    (listeners[i] as OwnerListener).onStart(owner)
                }
            }
            3 -> {
                val view = obj as ExpandableTextView
                // When h() is true, the view shows every line and restores the text held in u
                // before the animation runs. Otherwise t records that the end callback must
                // collapse the view.
                if (view.h()) {
                    view.t = false
                    view.setMaxLines(Int.MAX_VALUE)
                    val originalText: CharSequence? = view.u
                    if (originalText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("originalText")
                    }
                    view.setText(originalText)
                } else {
                    view.t = true
                }
            }
            5 -> {
                val viewState = obj as AnimatedViewState
                viewState.host.notifyState(0, false)
                // animState is 2 while the animation runs and goes back to 0 at end, and
                // currentAnimator holds the running animation until end clears it.
                viewState.animState = 2
                viewState.currentAnimator = animation
            }
            10 -> {
                (obj as ViewAnimationListener).onStart()
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
