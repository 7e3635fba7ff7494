/*
 * Composes an action button's content as a crossfade keyed on a Boolean target state and labelled
 * ActionButton, whose body is a composable lambda built from the color, click handler, enabled
 * flag and block. It skips straight to the group end when the masked change bits equal 16 and the
 * composer is skipping.
 */
package unnamed

class ActionButtonContent(
    private val targetState: Boolean,
    private val color: Long,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val block: ComposableBlock
) : (ButtonScope, UiComposer, Int) -> Unit {

    override fun invoke(scope: ButtonScope, composer: UiComposer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            HyphensUtils.crossfade(
                targetState,
                null,
                null,
                "ActionButton",
                ComposableLambdas.composableLambda(
                    composer,
                    -1880323174,
                    DepositButtonContent(color, onClick, enabled, block)
                ),
                composer,
                27648,
                6
            )
        }
    }
}
