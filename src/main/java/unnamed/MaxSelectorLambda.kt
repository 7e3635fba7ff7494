package unnamed

/** Returns the largest value among the source's items, or 0 when there are none. */
class MaxSelectorLambda(
    val source: ModuleContext,
    val mode: Int,
) : () -> Any {
    /**
     * Mode 0 compares metrics as floats; any other mode compares extent. With no items the result
     * is 0.0f.
     */
    override fun invoke(): Any {
        return when (mode) {
            0 -> { source.items.maxByOrNull { it.intrinsics.metrics.floatValue() }?.intrinsics?.metrics?.floatValue() ?: 0.0f }
            else -> { source.items.maxByOrNull { it.intrinsics.extent() }?.intrinsics?.extent() ?: 0.0f }
        }
    }
}
