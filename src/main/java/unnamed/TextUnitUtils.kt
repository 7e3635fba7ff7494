/*
 * Decodes text sizes packed into a Long. The low 32 bits hold the float value, and a small index
 * above them selects the unit. toStringRaw renders that unit as Unspecified, sp or em.
 */
package unnamed

object TextUnitUtils {
    @JvmField
    val unitTypes = arrayOf(
        TextUnitType(0L),
        TextUnitType(4294967296L),
        TextUnitType(8589934592L)
    )
    @JvmField
    val unspecifiedValue: Long = SpacerComposable.pack(Float.NaN, 0L)
    fun isEqual(a: Long, b: Long): Boolean = a == b
    // the unit type index is stored in bits 32..39
    fun getUnitType(l: Long): Long = unitTypes[(l and 0xFF00000000 ushr 32).toInt()].value
    fun getValue(l: Long): Float = Float.fromBits((l and 0xFFFFFFFF).toInt())
    fun hashCodeOf(l: Long): Int = (l xor (l ushr 32)).toInt()
    fun toStringRaw(l: Long): String {
        val unitType = getUnitType(l)
        return when {
            TextUnitType.isEqual(unitType, 0L) -> "Unspecified"
            TextUnitType.isEqual(unitType, 4294967296L) -> "${getValue(l)}.sp"
            TextUnitType.isEqual(unitType, 8589934592L) -> "${getValue(l)}.em"
            else -> "Invalid"
        }
    }
}
