/*
 * Sets spacing for paddedField from the padding mode: ZERO gives leftEMs 2, SPACE gives rightEMs
 * 2, and otherwise leftEMs is 1 with no right value. Equality uses only padding.
 */
package unnamed

class PaddingSpec2(
    val padding: PaddingMode,
) : SpacingBase(
    FieldAccessors.paddedField,
    leftEMs = if (padding == PaddingMode.ZERO) 2 else 1,
    rightEMs = if (padding == PaddingMode.SPACE) 2 else null
) {
    override fun equals(other: Any?): Boolean {
        return other is PaddingSpec2 && padding == other.padding
    }

    override fun hashCode(): Int {
        return padding.hashCode()
    }
}
