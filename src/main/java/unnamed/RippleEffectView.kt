/*
 * Hosts a ripple drawable as the background of a zero-size view and drives it by switching the
 * drawable's state between pressed and empty. startRipple creates or reuses the drawable,
 * refreshes its radius, color and bounds, places the hotspot and then presses it. fadeOutRipple
 * releases it, and removeRipple clears the state and hides the drawable. A release that comes
 * within 5 ms of the last state change is posted 50 ms later. That pending runnable is run early
 * by the next state change or by removal.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils

class RippleEffectView(
    context: Context
) : View(context) {
    /**
     * Created by startRipple and replaced when bounded changes; while null, the state setters and
     * updateRippleProperties do nothing.
     */
    private var rippleDrawable: ColorFilterDrawable? = null
    private var lastBounded: Boolean? = null
    private var pendingExitRunnable: Runnable? = null
    /**
     * Holds the time of the last state change, press or release; null counts as time 0.
     */
    private var lastPressTimeMillis: Long? = null
    private var invalidateCallback: (() -> Unit)? = null

    private fun setRippleState(pressed: Boolean) {
        val nowMillis = AnimationUtils.currentAnimationTimeMillis()

        // A deferred release is applied at once, so its empty state cannot land later on top of
        // the new state.
        pendingExitRunnable?.let { pending ->
            removeCallbacks(pending)
            pending.run()
        }

        val timeSincePress = nowMillis - (lastPressTimeMillis ?: 0L)
        // A release within 5 ms of the previous state change is deferred by 50 ms
        val shouldDelay = !pressed && timeSincePress < 5

        // Example: a press at 1000 ms and a release at 1003 ms give 3 < 5, so the empty state is
        // set near 1053 ms.
        if (shouldDelay) {
            pendingExitRunnable = Runnable {
                rippleDrawable?.state = EMPTY_STATE_SET
                pendingExitRunnable = null
            }
            postDelayed(pendingExitRunnable, 50)
        } else {
            val state = if (pressed) PRESSED_ENABLED_STATE_SET else EMPTY_STATE_SET
            rippleDrawable?.state = state
        }

        lastPressTimeMillis = nowMillis
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
    }

    fun startRipple(
        touchPosition: Offset,
        bounded: Boolean,
        size: Long,
        radius: Int,
        color: Long,
        rippleAlpha: Float,
        invalidateCallback: () -> Unit
    ) {
        val currentDrawable = rippleDrawable
        // The bounded flag is fixed when the drawable is built, so a change needs a new drawable.
        // Setting it as background makes this view its drawable callback.
        if (currentDrawable == null || lastBounded != bounded) {
            val newDrawable = ColorFilterDrawable(bounded)
            background = newDrawable
            rippleDrawable = newDrawable
            lastBounded = bounded
        }

        val nonNullDrawable = rippleDrawable!!
        this.invalidateCallback = invalidateCallback

        updateRippleProperties(rippleAlpha, radius, size, color)

        // A bounded ripple starts at the touch point; an unbounded one starts at the centre of the
        // bounds just set by updateRippleProperties.
        if (bounded) {
            nonNullDrawable.setHotspot(
                PointCoordinates.x(touchPosition.position),
                PointCoordinates.y(touchPosition.position)
            )
        } else {
            nonNullDrawable.setHotspot(
                nonNullDrawable.bounds.centerX().toFloat(),
                nonNullDrawable.bounds.centerY().toFloat()
            )
        }
        setRippleState(true)
    }

    fun removeRipple() {
        // Cleared first, so invalidations caused by the state change below reach no one.
        invalidateCallback = null

        // A deferred release is flushed now; with none pending, the state is cleared directly.
        pendingExitRunnable?.let { pending ->
            removeCallbacks(pending)
            pending.run()
        } ?: run {
            rippleDrawable?.state = EMPTY_STATE_SET
        }

        rippleDrawable?.let {
            it.setVisible(false, false)
            unscheduleDrawable(it)
        }
    }

    fun fadeOutRipple() {
        setRippleState(false)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // Always measures 0 by 0; its real extent comes from updateRippleProperties setting left,
        // top, right and bottom.
        setMeasuredDimension(0, 0)
    }

    /**
     * Redraw requests from the drawable go to the caller's callback instead of invalidating this
     * view.
     */
    override fun invalidateDrawable(drawable: Drawable) {
        invalidateCallback?.invoke()
    }

    /**
     * Left empty so the view's own state never overwrites the state set on the drawable.
     */
    override fun refreshDrawableState() {
    }

    fun updateRippleProperties(
        rippleAlpha: Float,
        radius: Int,
        size: Long,
        color: Long
    ) {
        val drawable = rippleDrawable ?: return

        val currentRadius = drawable.radius
        // The radius is pushed only when it differs, and the color below works the same way.
        if (currentRadius == null || currentRadius != radius) {
            drawable.radius = radius
            ColorFilterHelper.setColor(drawable, radius)
        }

        // Alpha is doubled below API 28 and capped at 1, so 0.3 becomes 0.6 and 0.7 becomes 1.
        val computedAlpha = minOf(
            rippleAlpha * if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) 2 else 1,
            1f
        )
        val sanitizedColor = ValueWrapper.withAlpha(computedAlpha, color)

        val currentColorValue = drawable.colorValue
        val colorChanged = currentColorValue == null ||
                !ValueWrapper.areEqual(currentColorValue.value, sanitizedColor)

        if (colorChanged) {
            drawable.colorValue = ValueWrapper(sanitizedColor)
            drawable.setColor(ColorStateList.valueOf(AnnotationUtils.toArgb(sanitizedColor)))
        }

        val bounds = Rect(
            0,
            0,
            MathUtil.roundToInt(Size.width(size)),
            MathUtil.roundToInt(Size.height(size))
        )

        // The view's position is set to the same rectangle as the drawable, without a layout pass.
        left = bounds.left
        top = bounds.top
        right = bounds.right
        bottom = bounds.bottom

        drawable.setBounds(bounds)
    }

    companion object {
        private val PRESSED_ENABLED_STATE_SET = intArrayOf(
            android.R.attr.state_pressed,
            android.R.attr.state_enabled
        )

        private val EMPTY_STATE_SET: IntArray = IntArray(0)
    }
}
