/*
 * Maps three fixed bet lengths to 60, 300 and 900 seconds.
 */
package unnamed

/** How long a bet runs, in seconds. */
enum class BetDuration(val value: Int) {
    ONE_MIN(60),
    FIVE_MIN(300),
    FIFTEEN_MIN(900),
}
