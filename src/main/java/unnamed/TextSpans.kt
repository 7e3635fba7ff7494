/*
 * Applies text styling to a range of an Android Spannable: foreground color, font size and locale,
 * each as its own span from start to end with the same flag value. Each function adds nothing when
 * its input is unset: an unspecified color, a font size of neither handled unit type, or a null
 * locale.
 */
package unnamed

import android.os.Build
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan

object TextSpans {

    fun applyColor(spannable: Spannable, color: Long, start: Int, end: Int) {
        // Colors equal to ColorDefaults.UNSPECIFIED add no span; others are converted to an ARGB
        // int.
        if (color != ColorDefaults.UNSPECIFIED) {
            spannable.setSpan(
                ForegroundColorSpan(ColorConversions.toArgb(color)), start, end, 33
            )
        }
    }

    fun applyFontSize(spannable: Spannable, fontSize: Long, density: PixelDensity, start: Int, end: Int) {
        val unitType = TextUnitUtils.getUnitType(fontSize)

        // One unit type is converted through density to rounded pixels for an absolute size; the
        // other uses its value as a multiplier of the surrounding size. Other unit types leave the
        // text unchanged.
        if (TextUnitTypes.isEqual(unitType, 4294967296L)) {
            val px = MathUtil.roundToInt(density.toPx(fontSize))
            spannable.setSpan(
                AbsoluteSizeSpan(px, false),
                start,
                end,
                33
            )
        } else if (TextUnitTypes.isEqual(unitType, 8589934592L)) {
            val relative = TextUnitUtils.getValue(fontSize)
            spannable.setSpan(
                RelativeSizeSpan(relative),
                start,
                end,
                33
            )
        }
    }

    fun applyLocale(
        spannable: Spannable,
        locale: TextLocaleList?,
        start: Int,
        end: Int
    ) {
        if (locale != null) {
            // From API 24 the whole locale list maps to one span; below that LocaleSpan takes a
            // single locale, so the list's primary locale is used, or the platform's current
            // primary when the list is empty.
            if (Build.VERSION.SDK_INT >= 24) {
                val localeSpan = LocaleListMapper.instance.toLocaleSpan(locale)
                spannable.setSpan(localeSpan, start, end, 33)
            } else {
                val platformLocale = (
                    if (locale.locales.isEmpty()) PlatformLocales.delegate.current.primary() else locale.primary()
                ).platformLocale as AndroidLocale
                spannable.setSpan(LocaleSpan(platformLocale.locale), start, end, 33)
            }
        }
    }
}
