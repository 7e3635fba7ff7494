/*
 * Immutable value holding a scale factor, a packed transformOrigin Long and an animation spec,
 * with equality and hashing based on all three.
 */
package unnamed

class ScaleSpec(
    scale: Float,
    transformOrigin: Long,
    animationSpec: AnimationSpecification
) {
    @JvmField val scale: Float = scale
    @JvmField val transformOrigin: Long = transformOrigin
    @JvmField val animationSpec: AnimationSpecification = animationSpec

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScaleSpec) {
            return false
        }
        val spec = other
        // compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the
        // floatToIntBits hash below.
        if (scale.compareTo(spec.scale) != 0) {
            return false
        }
        if (transformOrigin != spec.transformOrigin) {
            return false
        }
        if (animationSpec != spec.animationSpec) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The Long is folded into an Int by xoring its high and low halves, as Long.hashCode does.
        return animationSpec.hashCode() + (
            (31 * java.lang.Float.floatToIntBits(scale)) +
                (transformOrigin xor (transformOrigin ushr 32))
                .toInt()) *
            31
    }

    override fun toString(): String {
        return "Scale(scale=" + scale + ", transformOrigin=" + TransformOriginUtil.describe(transformOrigin) + ", animationSpec=" + animationSpec + ")"
    }
}
