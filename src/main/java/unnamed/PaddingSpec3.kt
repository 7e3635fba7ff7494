/*
 * Configures a field spec from a padding mode: ZERO passes 2 and null, SPACE passes 1 and 2, and
 * any other mode passes 1 and null.
 */
package unnamed

internal class PaddingSpec3(private val padding: PaddingMode) : SpacingBase(
    FieldDefinitions.primary,
    if (padding == PaddingMode.ZERO) 2 else 1,
    if (padding == PaddingMode.SPACE) 2 else null,
) {

    /**
     * Equality and hashing depend only on the mode.
     */
    override fun equals(other: Any?): Boolean {
        return other is PaddingSpec3 && padding == other.padding
    }

    override fun hashCode() = padding.hashCode()

}
