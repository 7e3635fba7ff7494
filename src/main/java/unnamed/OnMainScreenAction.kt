/*
 * Main-screen event carrying one MainAction; two events are equal when their actions are equal.
 */
package unnamed

public data class OnMainScreenAction(
    public val mainAction: MainAction
) : MainScreenEvent
