/*
 * Holds the arguments of a layoutWrapper call and replays that call with them, so the same layout
 * can be composed again on its own.
 */
package unnamed

import kotlin.jvm.internal.Lambda

// Restart lambda that calls layoutWrapper again with the captured arguments.
class LayoutWrapperLambda(
    val modifier: UiModifier,
    val durationMillis: Long,
    val offsetX: Float,
    val offsetY: Float,
    val index: Int,
    val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The captured index is ORed with 1 before conversion, and the incoming changed value is
        // not passed on.
        val updatedFlags = RecomposeFlags.updateChangedFlags(index or 1)
        ComposeHelpers.layoutWrapper(
            modifier,
            durationMillis,
            offsetX,
            offsetY,
            composer,
            updatedFlags,
            flags
        )
    }
}
