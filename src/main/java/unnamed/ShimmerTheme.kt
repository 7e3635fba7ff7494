/*
 * Holds shimmer drawing settings as a value type with hand-written equals, hashCode and toString.
 */
package unnamed

/**
 * Настройки темы шиммера
 *
 * @property animationSpec спецификация анимации
 * @property blendMode blend-mode отрисовки шиммера
 * @property rotation угол поворота
 * @property shaderColors список цветов
 * @property shaderColorStops относительные позиции цветов
 * @property shimmerWidth ширина
 */
class ShimmerTheme(
    val animationSpec: BetSettings,
    val blendMode: Int,
    val rotation: Float,
    val shaderColors: List<*>,
    val shaderColorStops: List<*>?,
    val shimmerWidth: Float,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShimmerTheme) return false
        if (animationSpec != other.animationSpec) return false
        if (!BlendModes.areEqual(blendMode, other.blendMode)) return false
        // Float.compareTo treats NaN as equal to itself and tells 0.0 apart from -0.0, unlike ==.
        if (rotation.compareTo(other.rotation) != 0) return false
        if (shaderColors != other.shaderColors) return false
        if (shaderColorStops != other.shaderColorStops) return false
        if (!DpValues.areEqual(shimmerWidth, other.shimmerWidth)) return false
        return true
    }

    /**
     * Fields are folded in declaration order with a multiplier of 31. A null stops list adds 0,
     * and shimmerWidth contributes its raw float bits.
     */
    override fun hashCode(): Int {
        val base = (animationSpec.hashCode() * 31 + blendMode) * 31
        val withRotation = FloatHashes.mix(rotation, base, 31)
        val withColors = ObjectHashes.mix(shaderColors, withRotation, 31)
        val withStops = (withColors + (shaderColorStops?.hashCode() ?: 0)) * 31
        return shimmerWidth.toBits() + withStops
    }

    /**
     * blendMode and shimmerWidth are printed through BlendModes.name and DpValues.format instead
     * of as raw numbers.
     */
    override fun toString(): String =
        "ShimmerTheme(animationSpec=" + animationSpec + ", blendMode=" + BlendModes.name(blendMode) +
            ", rotation=" + rotation + ", shaderColors=" + shaderColors +
            ", shaderColorStops=" + shaderColorStops + ", shimmerWidth=" + DpValues.format(shimmerWidth) + ")"
}
