/*
 * Places each measured child in its box, pairing placeables with measurables by index and using
 * the shared offsets and the policy's alignment.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class PlaceLayoutLambda(
    val placeables: Array<LayoutPlaceable?>,
    val measurables: List<LayoutMeasurable>,
    val measureScope: LayoutMeasureScope,
    val xOffset: Ref.IntRef,
    val yOffset: Ref.IntRef,
    val boxMeasurePolicy: BoxPolicy,
) : Lambda<Unit>(1), (LayoutPlacementScope) -> Unit {
    public override operator fun invoke(scope: LayoutPlacementScope) {
        var index = 0
        for (placeable in placeables) {
            // Each placeable must be non-null by now; offsets come from the IntRefs at placement
            // time, so later writes to them apply.
            BoxMeasure.placeInBox(
                scope,
                placeable as LayoutPlaceable,
                measurables[index],
                measureScope.layoutDirection,
                xOffset.element,
                yOffset.element,
                boxMeasurePolicy.alignment,
            )
            index++
        }
    }
}
