/*
 * Draws again by calling IconView.draw with the captured model, text, modifier and color. It
 * passes along the Composer it receives and ignores its Int argument.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class TextRecomposeLambda(
    private val model: ImageRenderer, private val text: String,
    private val modifier: Modifier,
    private val color: Long,
    private val changedBits: Int,
    private val flags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The lowest changed bit is forced on before ChangedBits.update adjusts the value.
        val updatedBits = ChangedBits.update(changedBits or 1)
        IconView.draw(model, text, modifier, color, p1, updatedBits, flags)
    }
}
