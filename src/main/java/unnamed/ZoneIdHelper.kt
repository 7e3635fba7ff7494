/*
 * Turns zone strings or ZoneId values into TimeZoneId. ZoneOffset inputs and region zones with
 * fixed rules become FixedOffsetZone, and all other zones become a plain TimeZoneId.
 */
package unnamed

import java.time.DateTimeException
import java.time.ZoneId
import java.time.ZoneOffset

object ZoneIdHelper {
    @JvmStatic
    fun parseZoneId(zoneId: String): TimeZoneId {
        try {
            return fromZoneId(ZoneId.of(zoneId))
        } catch (e: Exception) {
            // Only DateTimeException, which ZoneId.of throws for malformed or unknown ids, is
            // wrapped; other exceptions pass through unchanged.
            if (e is DateTimeException) {
                throw InvalidArgumentException(e)
            }
            throw e
        }
    }

    @JvmStatic
    fun fromZoneId(zoneId: ZoneId): TimeZoneId {
        if (zoneId is ZoneOffset) {
            return FixedOffsetZone(ZoneOffsetHolder(zoneId))
        }
        // A zone whose rules cannot be read counts as not fixed.
        val isFixed = try {
            zoneId.rules.isFixedOffset
        } catch (e: ArrayIndexOutOfBoundsException) {
            false
        }
        if (isFixed) {
            // A fixed-rule region such as Etc/GMT+2 normalizes to its ZoneOffset, -02:00, and the
            // original id is kept alongside it.
            return FixedOffsetZone(
                ZoneOffsetHolder((zoneId.normalized() as ZoneOffset)),
                zoneId
            )
        } else {
            return TimeZoneId(zoneId)
        }
    }

    fun serializer(): Serializer<TimeZoneId> {
        return TimeZoneIdSerializer
    }
}
