/*
 * The companion implements Clock with System.currentTimeMillis, and ClockProvider delegates every
 * call to that companion.
 */
package unnamed

/** The app's clock: the current time in milliseconds; ClockProvider is the one Koin holds. */
interface Clock {
    fun nowMillis(): Long

    companion object : Clock {
        override fun nowMillis(): Long = System.currentTimeMillis()
    }
}

/** The system clock. */
class ClockProvider : Clock by Clock
