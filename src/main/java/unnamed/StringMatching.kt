/*
 * Wraps two kotlin.text comparisons. equalsIgnoreCase gives true when both arguments are null and
 * false when only one is.
 */
package unnamed

// kotlin.text's comparisons, as the compiled code calls them.
object StringMatching {
    fun equalsIgnoreCase(a: String?, b: String?): Boolean = a.equals(b, ignoreCase = true)

    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
