/*
 * Composable callback that passes the captured colors, enabled flag and shape, together with the
 * caller's composer, on to ColorRangeContent.Content.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposableContentLambda(
    @JvmField val startColor: Long,
    @JvmField val endColor: Long,
    @JvmField val enabled: Boolean,
    @JvmField val shape: ContentFunction,
    @JvmField val flags: Int
) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 of flags is forced on before the flags are updated.
        val changedFlags = RecomposeFlags.updateChangedFlags(flags or 1)
        ColorRangeContent.Content(
            startColor,
            endColor,
            enabled,
            shape, p1, changedFlags
        )
    }
}
