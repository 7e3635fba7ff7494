/*
 * Each invocation animates a float from 0 to 0.37 over 900 ms, handing the values to a
 * FloatStateSetter built from the data source and 1.
 */
package unnamed

internal class TimedLoaderAction(private val dataSource: FlowTransform<Boolean, Float>) {

    suspend operator fun invoke() = animateTo(
        initialValue = 0F,
        targetValue = 0.37F,
        animationSpec = tween(durationMillis = 900, easing = FloatMath.easing),
        block = FloatStateSetter(dataSource, 1),
    )
}
