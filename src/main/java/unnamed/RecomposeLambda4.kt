/*
 * Recomposition entry that calls play again with the arguments captured at construction and the
 * given composer.
 */
package unnamed

import androidx.compose.runtime.Composer

/** Повторно вызывает [play] с сохраненными аргументами при рекомпозиции. */
class RecomposeLambda4(
    private val screenState: ScreenState,
    private val callbacks: ScreenCallbacks,
    private val theme: ThemeConfig,
    private val enabled: Boolean,
    private val colorScheme: ColorSet,
    private val shapes: ShapeSet,
    private val scope: LayoutScope,
    private val margins: Boolean,
    private val backgroundColor: (Any?) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Sets the lowest bit in the captured changed value, so 4 becomes 5, before
        // ChangedBits.update derives the flags for play.
        val flags = ChangedBits.update(changed or 1)
        play(screenState, callbacks, theme, enabled, colorScheme, shapes, scope, margins, backgroundColor, composer, flags)
    }
}
