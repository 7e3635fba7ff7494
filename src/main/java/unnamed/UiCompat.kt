package unnamed

import android.content.res.Configuration
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat

object UiCompat {
    @JvmStatic
    fun getLocales(configuration: Configuration): LocaleListCompat = ConfigurationCompat.getLocales(configuration)
}

/** The locales of the list, read with size() and get(i). */
val LocaleListCompat.localeList: LocaleListCompat get() = this
