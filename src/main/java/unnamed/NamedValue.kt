/*
 * Wraps a string; equality, hash and text form come from it alone.
 */
package unnamed

public class NamedValue(public val value: String) {
    override fun equals(other: Any?): Boolean = (other as? NamedValue)?.let { value == it.value } ?: false

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
