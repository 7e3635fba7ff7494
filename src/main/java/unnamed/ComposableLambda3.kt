/*
 * Holds the nine arguments of one elevatedSurface call so that call can run later with a Composer.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposableLambda3(
    @JvmField val capturedValue: () -> Unit,
    @JvmField val secondCapture: ComposeModifier,
    @JvmField val thirdCapture: Boolean,
    @JvmField val fourthCapture: TextStyleSpec,
    @JvmField val fifthCapture: Long,
    @JvmField val sixthCapture: Long,
    @JvmField val localSeventhCapture: Float,
    @JvmField val modifierLocal: ColorScheme,
    @JvmField val eighthCapture: ContentFunction,
    @JvmField val reference: Int
) : Function2<Composer, Int, Unit>, Lambda<Unit>(2) {

    /**
     * Ignores the changed argument it receives. It sets the low bit of reference and passes the
     * result through updateChangedFlags as the call's flags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        elevatedSurface(
            capturedValue,
            secondCapture,
            thirdCapture,
            fourthCapture,
            fifthCapture,
            sixthCapture,
            localSeventhCapture,
            modifierLocal,
            eighthCapture,
            composer,
            updateChangedFlags(reference or 0b1)
        )
    }
}
