package unnamed

class ColorStyleValue(
	override val value: Color
) : ForegroundStyle {

	init {
		// Unspecified is rejected here, so this type always holds a concrete color.
		require(value != Color.Unspecified) { "ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead." }
	}

	/**
	 * Alpha of the color value.
	 */
	override val alpha: Float get() = value.alpha

	/**
	 * A color style has no [Brush].
	 */
	override val brush: Brush? get() = null

	/**
	 * Merges this [ForegroundStyle] with [other].
	 */
	override fun merge(other: ForegroundStyle): ForegroundStyle {
		return colorStyleApplyTemplate(other)
	}

	/**
	 * Returns this style unless it is the unspecified style, otherwise the result of [other].
	 */
	override fun takeOrElse(other: () -> ForegroundStyle): ForegroundStyle {
		// Only the shared unspecified style falls through to other; everything else returns
		// itself.
		return if (this != UnspecifiedForegroundStyle) this else other()
	}

	/**
	 * Equality and hash depend only on value, so two styles with the same color are
	 * interchangeable.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is ColorStyleValue) {
			return false
		}
		return value == other.value
	}

	override fun hashCode(): Int {
		return value.hashCode()
	}

	override fun toString(): String {
		return "ColorStyle(value=$value)"
	}
}
