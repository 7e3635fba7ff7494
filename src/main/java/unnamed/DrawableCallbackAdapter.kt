/*
 * Implements Drawable.Callback with behaviour chosen by kind. Kind 0 forwards every call to a
 * ViewDrawable target. Kind 1 forwards scheduling to an optional Callback target and ignores
 * invalidation. Other kinds update a DrawState and schedule through a shared Handler.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.os.Handler

/**
 * Колбэк [Drawable], поведение задаётся [kind].
 */
class DrawableCallbackAdapter(
    var target: Any? = null,
    private val kind: Int = 1,
) : Drawable.Callback {

    // Пустой обработчик, нигде не вызывается.
    private fun ignoreDrawable(drawable: Drawable) {}

    override fun invalidateDrawable(who: Drawable) {
        when (kind) {
            0 -> (target as ViewDrawable).invalidateSelf()
            1 -> Unit
            else -> {
                val b = target as DrawState
                // Each invalidation bumps the counter, so anything reading it sees a change even
                // when the size stays the same.
                b.invalidateCount.intValue = b.invalidateCount.intValue + 1
                val f = b.drawable
                // A negative intrinsic width or height means the drawable has no fixed size, so
                // the stored size becomes UNSPECIFIED.
                val l = if (f.intrinsicWidth >= 0 && f.intrinsicHeight >= 0) {
                    Sizes.of(f.intrinsicWidth.toFloat(), f.intrinsicHeight.toFloat())
                } else {
                    SizeValue.UNSPECIFIED
                }
                b.drawableSize.value = SizeValue(l)
            }
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            0 -> (target as ViewDrawable).scheduleSelf(what, `when`)
            // With a null target the safe call makes scheduling a no-op.
            1 -> (target as Drawable.Callback?)?.scheduleDrawable(who, what, `when`)
            else -> (handler.value as Handler).postAtTime(what, `when`)
        }
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        when (kind) {
            0 -> (target as ViewDrawable).unscheduleSelf(what)
            1 -> (target as Drawable.Callback?)?.unscheduleDrawable(who, what)
            else -> (handler.value as Handler).removeCallbacks(what)
        }
    }
}
