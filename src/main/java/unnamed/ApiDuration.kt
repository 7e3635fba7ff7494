/*
 * Renaming an entry changes its wire code, because value returns the name; FIVE_MINUTES is sent as
 * "FIVE_MINUTES".
 */
package unnamed

/** A deal's duration as the trading socket writes it. */
enum class ApiDuration {
    ONE_MINUTE,
    FIVE_MINUTES,
    FIFTEEN_MINUTES;

    /** The code on the wire: the entry's name. */
    val value: String get() = name
}
