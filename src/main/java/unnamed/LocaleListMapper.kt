/*
 * Both methods map each locale in the holder, in order, to a java.util.Locale and build one list
 * from them. One method wraps that list in a span, and the other sets it on the paint.
 */
package unnamed

import java.util.Locale

/**
 * Converts a [LocaleHolder] into platform locale lists.
 */
object LocaleListMapper {
    fun toLocaleList(holder: LocaleHolder): Any = JobApiHelper.localeSpan(
        JobApiHelper.localeList(
            *holder.locales.map { (it.platformLocale as PlatformLocale).javaLocale }.toTypedArray<Locale>()
        )
    )

    fun applyLocales(paint: StyledTextPaint, holder: LocaleHolder) {
        paint.setTextLocales(
            JobApiHelper.localeList(
                *holder.locales.map { (it.platformLocale as PlatformLocale).javaLocale }.toTypedArray<Locale>()
            )
        )
    }
}
