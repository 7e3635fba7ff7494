/*
 * Groups three corner shapes, small, medium and large, into one value.
 */
package unnamed

data class Shapes(
    val small: CornerShape,
    val medium: CornerShape,
    val large: CornerShape
)
