/*
 * Holds one GMT TimeZone, looked up once, and sets a calendar to epoch milliseconds.
 */
package unnamed

import java.util.Calendar
import java.util.TimeZone

/** The GMT calendar set-up that the HTTP dates use. */
object CalendarHelper {
    /**
     * getTimeZone is called once, when the object is first used.
     */
    val gmtZone: TimeZone = TimeZone.getTimeZone("GMT")

    fun setTime(calendar: Calendar, millis: Long) {
        calendar.timeInMillis = millis
    }
}
