/*
 * Adapts a LayoutOwner into a one-argument check on a MeasureRequest. Condition 0 runs the owner's
 * stored predicate and casts its result to Boolean. Any other condition tests whether the scaled
 * measurement is non-zero.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PredicateLambda(
    val predicate: LayoutOwner,
    val condition: Int,
) : Lambda<Any?>(1), Function1<MeasureRequest, Any?> {
    override operator fun invoke(request: MeasureRequest): Any {
        return when (condition) {
            0 -> {
                (predicate.predicate as Function1<MeasureRequest, Any?>).invoke(request) as Boolean
            }

            else -> {
                val layoutMetric =
                    predicate.scale.toFloat(request.measureToLong(true))
                layoutMetric != 0.0f
            }
        }
    }
}
