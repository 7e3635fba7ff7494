/*
 * Captures every argument of Code.render so the call can be replayed later with a fresh composer.
 * invoke passes the stored values back unchanged, apart from the flag words.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ScopeUpdateLambda(
    val state: InputState,
    val shape: ComposeModifier,
    val colors: PaddingValues,
    val typography: TraderIdRepository,
    val maxLines: Int,
    val elevation: Float,
    val textStyle: TextStyleSpec,
    val interaction: InteractionHolder,
    val enabled: Boolean,
    val loading: Boolean,
    val onChange: Function1<*, *>,
    val padding: PaddingSpec,
    val content: ContentSlot,
    val changed: Int,
    val changed2: Int,
    val changedDefault: Int
) : Lambda<Unit>(2), Function2<UiComposer?, Int, Unit> {
    override fun invoke(p1: UiComposer?, p2: Int) {
        // changed gets bit 1 set before it goes through ChangedBits.updateFlags. changed2 goes
        // through updateFlags as is, and changedDefault is passed raw. p2 is not used.
        Code.render(
            state,
            shape,
            colors,
            typography,
            maxLines,
            elevation,
            textStyle,
            interaction,
            enabled,
            loading,
            onChange,
            padding,
            content,
            p1,
            ChangedBits.updateFlags(changed or 1),
            ChangedBits.updateFlags(changed2),
            changedDefault
        )
    }
}
