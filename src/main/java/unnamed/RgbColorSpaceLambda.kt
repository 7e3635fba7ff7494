package unnamed

// Transfer functions whose input or output is clamped to the colour space's range.
internal fun RgbColorSpace.clampedEotf(): (Double) -> Double = { x -> eotf(x.coerceIn(min, max)) }

/**
 * Unlike clampedEotf, this clamps the result, not the input.
 */
internal fun RgbColorSpace.clampedOetf(): (Double) -> Double = { x -> oetf(x).coerceIn(min, max) }
