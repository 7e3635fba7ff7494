/*
 * Re-runs a composable block with seven captured arguments whenever it is invoked with a composer.
 */
package unnamed

import kotlin.Unit

class ComposeUpdateLambda(val content: ComposableBlock, val arg1: Any?, val arg2: Any?, val arg3: Any?, val arg4: Any?, val arg5: Any?, val arg6: Any?, val arg7: Any?, val arg8: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The passed-in flags are ignored. The changed flags come from the captured arg8, with the
        // lowest bit forced on.
        val changed = ComposerUtils.updateChangedFlags(arg8) or 1
        content.render(
            arg1,
            arg2,
            arg3,
            arg4,
            arg5,
            arg6,
            arg7,
            composer,
            changed
        )
    }
}
