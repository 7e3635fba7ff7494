/*
 * Immutable serializable trio of values; toString prints e.g. (1, a, null).
 */
package unnamed

import java.io.Serializable

public data class ValueTriple<out A, out B, out C>(
    @JvmField public val first: A,
    @JvmField public val second: B,
    @JvmField public val third: C
) : Serializable {
    public override fun toString(): String = "($first, $second, $third)"
}
