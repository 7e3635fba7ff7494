/*
 * Runs one of three actions on the captured Long, chosen by kind. Kind 0 builds a colour filter
 * and wraps content drawing in a CircleDrawLambda. Kind 1 stores cursor handle info in a
 * CursorScope. Any other kind copies the value into a ConfigBuilder size. The argument is cast to
 * the type the chosen kind expects, so a mismatched argument throws ClassCastException.
 */
package unnamed

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build

/**
 * Лямбды над захваченным значением Long: 0 — рисование с цветовым фильтром
 * [ColorFilterHolder], 1 — свойство курсора, иначе — значение в опциях.
 */
class ColorFilterLambda(
    private val kind: Int,
    private val colorValue: Long,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val event = p1 as CallbackEvent
                // The radius is half the smaller side: a 100 by 60 draw size gives 30.
                val radius = SizeValue.minDimension(event.drawParams.size()) / 2.0F
                val outline = ShapeOutlines.create(event, radius)
                val sdk = Build.VERSION.SDK_INT
                // API 29 and up builds the filter through BlendFilterHelper. Older releases fall
                // back to a PorterDuffColorFilter with the same blend mode 5 converted to a
                // PorterDuff mode.
                val filter: ColorFilter = if (sdk >= 29) {
                    BlendFilterHelper.create(colorValue, 5)
                } else {
                    val argb = ColorInts.toArgb(colorValue)
                    val mode: PorterDuff.Mode = BlendModes.toPorterDuffMode(5)
                    PorterDuffColorFilter(argb, mode)
                }
                val holder = ColorFilterHolder(colorValue, 5, filter)
                return event.onDrawWithContent(CircleDrawLambda(radius, outline, holder))
            }
            1 -> {
                val scope = p1 as CursorScope
                scope.set(SelectionKeys.handle, HandleInfo(HandleKind.Cursor, colorValue, 2, true))
                return Unit
            }
            else -> {
                val builder = p1 as ConfigBuilder
                if (colorValue != SizeValue.UNSPECIFIED) {
                    builder.size = colorValue
                }
                return Unit
            }
        }
    }
}
