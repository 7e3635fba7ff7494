/*
 * String resolver whose equality and hash depend only on names.a.
 */
package unnamed

public class DayOfWeekName(
    public val names: F30
) : StringResolver(g30.d, names.a, "dayOfWeekName") {
    override fun equals(other: Any?): Boolean =
        other is DayOfWeekName && names.a == other.names.a

    override fun hashCode(): Int = names.a.hashCode()
}
