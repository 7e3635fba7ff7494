/*
 * Captures the arguments of a SpacerComposable.render call so it can be run again as a
 * two-argument lambda taking a Composer and changed flags.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ParamBoundLambda(private val host: ComposeModifier, private val callback: ParamCallback,
                       private val delayMillis: Long, private val durationMillis: Long,
                       private val progress: Float, private val fillColor: ComposableBlock,
                       private val flags: Int, private val mask: Int) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the captured flags, with their lowest bit set, go
        // through ChangedBits.updateChangedFlags instead.
        SpacerComposable.render(host, callback,
            delayMillis, durationMillis, progress, fillColor,
            composer, ChangedBits.updateChangedFlags(flags or 1), mask)
    }
}
