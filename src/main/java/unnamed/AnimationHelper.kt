/*
 * Builds three kinds of view animation: a vertical slide, a background colour fade and a
 * grow-from-nothing scale. The two view-animation builders attach the new Animation to the view
 * and return it. Attaching does not start the animation, and the returned object can be kept to
 * cancel it or query it. The colour builder returns a ValueAnimator that has not been started, so
 * the caller must call start(). In all three builders, a listener is attached only when one is
 * passed.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

object AnimationHelper {

    fun animateViewByTranslation(
        animatedView: View,
        fromY: Float,
        toY: Float,
        durationMillis: Int,
        interpolator: Interpolator?,
        listener: Animation.AnimationListener?
    ): Animation {
        // The x deltas are both 0, so the view moves only vertically, from fromY to toY in pixels
        // relative to its laid-out position.
        val translateAnimation = TranslateAnimation(0f, 0f, fromY, toY).apply {
            duration = durationMillis.toLong()
            this.interpolator = interpolator
            listener?.let { setAnimationListener(it) }
        }
        // setAnimation only attaches the animation; with the default start time it runs the next
        // time the view is drawn.
        animatedView.animation = translateAnimation
        return translateAnimation
    }

    fun animateViewColor(
        targetView: View,
        durationMillis: Int,
        fromColor: Int,
        toColor: Int,
        listener: Animator.AnimatorListener?
    ): ValueAnimator {
        val colorAnimator = ValueAnimator().apply {
            duration = durationMillis.toLong()
            setIntValues(fromColor, toColor)
            // ArgbEvaluator blends alpha, red, green and blue separately; without it the two
            // colour ints would be interpolated as plain numbers and pass through unrelated
            // colours.
            setEvaluator(ArgbEvaluator())
            // Every frame writes the blended colour straight to the view's background, so any
            // background drawable is replaced by a colour.
            addUpdateListener { valueAnimator ->
                val animatedColor = valueAnimator.animatedValue as Int
                targetView.setBackgroundColor(animatedColor)
            }
            listener?.let { addListener(it) }
        }
        // Returned unstarted, so the caller decides when the fade begins.
        return colorAnimator
    }

    fun animateViewSmallToLarge(
        animatedView: View,
        durationMillis: Int,
        interpolator: Interpolator?,
        listener: Animation.AnimationListener?
    ): Animation {
        // Scales both axes from 0 to 1 around the view's centre (pivot 0.5 of its own size), so
        // the view grows outward from the middle.
        val scaleAnimation = ScaleAnimation(
            0f, 1f, 0f, 1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = durationMillis.toLong()
            this.interpolator = interpolator
            listener?.let { setAnimationListener(it) }
        }
        animatedView.animation = scaleAnimation
        return scaleAnimation
    }
}
