/*
 * Holds a value and an alpha, returned through the cx2 methods, with equality and hashing over
 * both fields.
 */
package unnamed

class BrushStyle(val value: xg2, val alpha: Float) : cx2 {

    override fun a(): Long = MK.g
    override fun c(): Float = alpha
    override fun e(): q01 = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (value != other.value) return false
        // Using compareTo instead of != makes NaN equal NaN and keeps 0.0 apart from -0.0, which
        // matches Float.hashCode.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String = "BrushStyle(value=$value, alpha=$alpha)"
}
