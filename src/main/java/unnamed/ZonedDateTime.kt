/*
 * Represents a date-time with a UTC offset and an optional zone name, built from three mutable
 * part objects. Every field property reads and writes straight through to its part. Instances that
 * share a part therefore see each other's changes, while copy gives each new instance its own
 * parts. Equality and hashing cover the three parts and the zone.
 */
package unnamed

class ZonedDateTime(
    val date: DateFields,
    val time: TimeFields,
    val offset: OffsetFields,
    var zone: String?
) : DateFieldHolder, TimeFieldHolder, OffsetFieldHolder, CopyableFields {
    /**
     * This and the other field properties store nothing here; setting one mutates the shared part.
     */
    override var hour: Int?
        get() = time.hour
        set(value) {
            time.hour = value
        }
    override var minute: Int?
        get() = time.minute
        set(value) {
            time.minute = value
        }
    override var second: Int?
        get() = time.second
        set(value) {
            time.second = value
        }
    override var fraction: Int?
        get() = time.fraction
        set(value) {
            time.fraction = value
        }
    override var year: Int?
        get() = date.year
        set(value) {
            date.year = value
        }
    override var month: Int?
        get() = date.month
        set(value) {
            date.month = value
        }
    override var day: Int?
        get() = date.day
        set(value) {
            date.day = value
        }
    override var dayOfYear: Int?
        get() = date.dayOfYear
        set(value) {
            date.dayOfYear = value
        }
    override var offsetNegative: Boolean?
        get() = offset.negative
        set(value) {
            offset.negative = value
        }
    override var offsetHours: Int?
        get() = offset.hours
        set(value) {
            offset.hours = value
        }
    override var offsetMinutes: Int?
        get() = offset.minutes
        set(value) {
            offset.minutes = value
        }
    override var offsetSeconds: Int?
        get() = offset.seconds
        set(value) {
            offset.seconds = value
        }
    /**
     * Date and time use their own copy, and offset is rebuilt field by field, so later setters on
     * the copy leave this instance unchanged.
     */
    override fun copy(): Any {
        return ZonedDateTime(
            date.copy(),
            time.copy(),
            OffsetFields(offset.negative, offset.hours, offset.minutes, offset.seconds),
            zone
        )
    }
    /**
     * Locale and chronology live on the time part, not on this object.
     */
    override var locale: TimeLocale?
        get() = time.locale
        set(value) {
            time.locale = value
        }
    override var chronology: TimeChronology?
        get() = time.chronology
        set(value) {
            time.chronology = value
        }

    /**
     * Null zones add 0; equal objects have equal components and so equal hashes.
     */
    override fun hashCode(): Int = date.hashCode() xor time.hashCode() xor offset.hashCode() xor (zone?.hashCode() ?: 0)

    override fun equals(other: Any?): Boolean = (other is ZonedDateTime) &&
        other.date == date && other.time == time && other.offset == offset && other.zone == zone
}
