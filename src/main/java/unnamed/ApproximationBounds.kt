package unnamed

/**
 * The lower and upper bounds must share the same Approx type.
 */
public data class ApproximationBounds<Approx>(

    /**
     * Approximated lower bound.
     */
    val lower: Approx,

    /**
     * Approximated upper bound.
     */
    val upper: Approx,
)
