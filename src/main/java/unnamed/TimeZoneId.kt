/*
 * Wraps a ZoneId, with equality, hash and text taken entirely from that zone.
 */
package unnamed

import java.time.ZoneId
import java.time.ZoneOffset

@SerialModel(with = TimeZoneIdSerializer::class)
open class TimeZoneId(val zoneId: ZoneId) {

    /**
     * Equal only to another TimeZoneId with an equal zoneId; being final, subclasses cannot change
     * this.
     */
    final override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is TimeZoneId && zoneId == other.zoneId
        }
    }

    final override fun hashCode(): Int = zoneId.hashCode()

    final override fun toString(): String = zoneId.toString()

    companion object {
        // Runs once, when the companion is first initialized.
        init {
            // UTC as a fixed-offset zone
            val n = UtcOffsetValue(ZoneOffset.UTC)
            FixedOffsetZone(n)
        }
    }
}
