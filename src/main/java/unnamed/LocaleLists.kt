/*
 * Builds an Android LocaleList by spreading the array into its constructor, which keeps the
 * array's order. prepare does nothing.
 */
package unnamed

import android.os.LocaleList
import java.util.Locale

object LocaleLists {
    /** Nothing to prepare: LocaleList needs no set-up. */
    @JvmStatic
    fun prepare() = Unit

    @JvmStatic
    fun of(locales: Array<Locale>): LocaleList = LocaleList(*locales)
}
