/*
 * Placement callback that places one placeable through BoxMeasure.placeBox. It uses the captured
 * width, height and alignment, and reads the measure scope's layout direction only when it runs.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class PlacementBlock(
    private val content: Placeable,
    private val measurePolicy: Measurable,
    private val measureScope: MeasureContext,
    private val width: Int,
    private val height: Int,
    private val alignment: BoxMeasurePolicy
) : Lambda<Unit>(1), Function1<PlacementScope, Unit> {
    override fun invoke(p1: PlacementScope) {
        BoxMeasure.placeBox(
            p1,
            content,
            measurePolicy,
            measureScope.layoutDirection,
            width,
            height,
            alignment.alignment
        )
    }
}
