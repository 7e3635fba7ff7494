/*
 * Wraps trade error data as a robot trading action. Equality and hashing depend only on
 * dialogData, and toString labels the event OnErrorDialogShow.
 */
package unnamed

class ErrorDialogShowEvent(
    val dialogData: TradeErrorData
) : RobotTradingAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorDialogShowEvent) return false
        if (dialogData != other.dialogData) return false
        return true
    }

    override fun hashCode(): Int {
        return dialogData.hashCode()
    }

    override fun toString(): String {
        return "OnErrorDialogShow(dialogData=$dialogData)"
    }
}
