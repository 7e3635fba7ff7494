/*
 * Converts any Number to Double. A Long beyond 2^53 can lose precision in the conversion.
 */
package unnamed

object MoneyUtils {
    fun toDouble(value: Number): Double = value.toDouble()
}
