/*
 * Turns ConfigurationCompat's locale list back into the platform LocaleList it wraps, and boxes
 * that in Locales so callers keep a single type.
 */
package unnamed

import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat
import android.os.LocaleList

object UiCompat {
    /** ConfigurationCompat.getLocales: the configuration's locales, read with size() and get(i). */
    @JvmStatic
    fun getLocales(configuration: Configuration): Locales = Locales(ConfigurationCompat.getLocales(configuration).unwrap() as LocaleList)

    class Locales(val localeList: LocaleList)
}
