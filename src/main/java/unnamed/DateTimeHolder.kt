/*
 * Joins a date part and a time part into one object that offers both field sets and can serve as
 * an operation target. Every read and write is forwarded to the part that owns the field, so the
 * holder keeps no field values of its own.
 */
package unnamed

class DateTimeHolder(
    val date: DatePart,
    val time: TimePart
) :
    DateFields,
    TimeFields,
    OperationTarget
{
    override val year
        get() = date.year

    override val month
        get() = date.month

    override val day
        get() = date.day

    override val hour
        get() = time.hour

    override val minute
        get() = time.minute

    override val second
        get() = time.second

    override val millisecond
        get() = time.millisecond


    override val dayOfWeek
        get() = date.dayOfWeek


    override val zone
        get() = time.zone

    override val zoneInfo
        get() = time.zoneInfo

    // Setters write straight into the shared parts, so anyone else holding the same DatePart or
    // TimePart sees the change.
    override fun setYear(year: Int?) {
        date.year = year
    }

    override fun setMonth(month: Int?) {
        date.month = month
    }

    override fun setDay(day: Int?) {
        date.day = day
    }

    override fun setHour(hour: Int?) {
        time.hour = hour
    }

    override fun setMinute(minute: Int?) {
        time.minute = minute
    }

    override fun setSecond(second: Int?) {
        time.second = second
    }

    override fun setMillisecond(millisecond: Int?) {
        time.millisecond = millisecond
    }

    // The day of week is stored as given; nothing here checks it against year, month and day.
    override fun setDayOfWeek(dayOfWeek: Int?) {
        date.dayOfWeek = dayOfWeek
    }

    override fun setZone(zone: TimeZoneMark) {
        time.zone = zone
    }

    override fun setZoneInfo(zoneInfo: ResultHolder2) {
        time.zoneInfo = zoneInfo
    }

    // The new holder gets date.copy() and time.copy() rather than this holder's own part
    // references.
    override fun copy(): DateTimeHolder = DateTimeHolder(
        date = date.copy(),
        time = time.copy()
    )
}
