/*
 * Stores every argument of a ScreenContent.render call so the call can be replayed later as a
 * function of a ComposerHandle and an Int.
 */
package unnamed

class ForwardingLambda(
    enabled: Boolean,
    onAction: () -> Unit,
    viewState: ComposeModifier,
    visible: Boolean,
    colorScheme: ScreenColors,
    startTime: Long,
    endTime: Long,
    modifierChain: ContentFunction,
    flags: Int
) : Function2<ComposerHandle, Int, Unit> {
    val enabled: Boolean = enabled
    val onAction: () -> Unit = onAction
    val viewState: ComposeModifier = viewState
    val visible: Boolean = visible
    val colorScheme: ScreenColors = colorScheme
    val startTime: Long = startTime
    val endTime: Long = endTime
    val modifierChain: ContentFunction = modifierChain
    val flags: Int = flags

    override fun invoke(maybeComposer: ComposerHandle, changed: Int) {
        // The stored flags get bit 0 set before passing through ComposerUtils.updateChangedFlags,
        // and the caller's changed argument is not used.
        val updatedFlags = ComposerUtils.updateChangedFlags(this.flags or 1)
        ScreenContent.render(
            this.enabled,
            this.onAction,
            this.viewState,
            this.visible,
            this.colorScheme,
            this.startTime,
            this.endTime,
            this.modifierChain,
            maybeComposer,
            updatedFlags
        )
    }
}
