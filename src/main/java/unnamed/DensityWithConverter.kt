/*
 * Converts between pixels, dp and packed text units for one density and font scale. Pixel and dp
 * conversions use density directly, while sp and dp conversions go through the converter. Several
 * methods hand this instance to FloatKt helpers. Equality and hashing cover density, fontScale and
 * converter.
 */
package unnamed

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    @JvmField val converter: ScaleConverter
) : DensityScale {

    override fun pxToSp(px: Float): Long {
        // Pixels become dp first, then the converter maps dp to sp; for example, density 2 turns
        // 32 px into 16 dp before conversion.
        val dp = pxToDp(px)
        // The result is packed with the same unit-type value that spToDp checks, so spToDp accepts
        // it.
        return TextUnits.pack(converter.convertDpToSp(dp), 0x100000000L)
    }

    override fun intPxToDp(px: Int): Float {
        // Float division by a zero density gives Infinity or NaN instead of throwing.
        return px / density
    }

    override fun pxToDp(px: Float): Float {
        return px / density
    }

    override fun dpToPx(dp: Float): Float {
        return density * dp
    }

    override fun roundSpToPx(sp: Long): Int {
        return MathUtil.round(spToPx(sp))
    }

    override fun roundDpToPx(dp: Float): Int {
        return FloatKt.roundDpToPx(this, dp)
    }

    override fun dpSizeToSize(size: Long): Long {
        return FloatKt.dpSizeToSize(size, this)
    }

    override fun spToPx(sp: Long): Float {
        return FloatKt.spToPx(sp, this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DensityWithConverter) {
            return false
        }
        // Float.compareTo counts NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash below.
        if (density.compareTo(other.density) != 0) {
            return false
        }
        if (fontScale.compareTo(other.fontScale) != 0) {
            return false
        }
        if (converter != other.converter) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = density.toBits() * 31
        val i1 = FloatKt.hashStep(fontScale, i, 31)
        return converter.hashCode() + i1
    }

    override fun sizeToDpSize(size: Long): Long {
        return FloatKt.sizeToDpSize(size, this)
    }

    override fun toString(): String {
        return "DensityWithConverter(density=" + density + ", fontScale=" + fontScale + ", converter=" + converter + ")"
    }

    override fun spToDp(sp: Long): Float {
        // Only values of the Sp unit type can be converted.
        if (!UnitTypes.isSame(TextUnitUtils.getUnitType(sp), 0x100000000L)) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        // The unpacked number is passed straight to the converter; fontScale is not applied here.
        return converter.convertSpToDp(TextUnitUtils.getValue(sp))
    }
}
