/*
 * Renders the animated string through TextComponents.Text, using a copy of textStyle that carries
 * this color.
 */
package unnamed

import kotlin.Unit

class AnimatedTextContent(@JvmField val textStyle: TextStyleHolder, @JvmField val color: Long) : Function4<AnimatedScope, String, ComposeContext, Int, Unit> {
    override fun invoke(p1: AnimatedScope, p2: String, p3: ComposeContext, p4: Int) {
        // The text comes from p2, and the animation scope p1 is not read.
        TextComponents.Text(p2, androidx.compose.foundation.layout.c.d(ModifierCompanion, 1.0F), 0L, 0L, null, null, null, 0L, null, TextAlignUtils(3), 0L, 0, false, 0, 0, null, TextStyleHolder.copy(this.textStyle, this.color, 0L, null, null, 0L, 0, 0L, null, null, 16777214), p3, p4 shr 3 and 0xe or 0x30, 0, 65020)
    }
}
