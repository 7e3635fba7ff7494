/*
 * Lists the seven stop reasons; each wire code is the exact constant name, so renaming an entry
 * changes the code.
 */
package unnamed

/** Why the robot stopped, as the trading socket says. */
enum class StopReasonCode {
    NO_REASON,
    MANUAL,
    PROFIT_LIMIT,
    LOSS_LIMIT,
    NOT_ENOUGH_BALANCE,
    BET_CANCELED,
    ERROR;

    /** The code on the wire: the entry's name. */
    val value: String get() = name
}
