/*
 * Appends any value to an Appendable, applying transform first when given, else appending null,
 * characters or toString text.
 */
package unnamed

object AppendableUtils {
    fun Appendable.appendValue(element: Any?, transform: ((Any?) -> Any?)?) {
        when {
            transform != null -> append(transform(element) as CharSequence?)
            element == null -> append(null as String?)
            element is CharSequence -> append(element)
            element is Char -> append(element)
            else -> append(element.toString())
        }
    }
}
