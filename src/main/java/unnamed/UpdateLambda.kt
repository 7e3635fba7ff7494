/*
 * Renders the held ComposeModifier with PrimaryContent when modifier is 0, otherwise with
 * SecondaryContent. The call's Int argument is ignored, and changed is passed with its lowest bit
 * set.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class UpdateLambda(val state: ComposeModifier, val changed: Int, val modifier: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, state: Int) {
        when (modifier) {
            0 -> PrimaryContent.render(this.state, composer, AN2.d0(changed or 1))
            else -> SecondaryContent.render(this.state, composer, AN2.d0(changed or 1))
        }
    }
}
