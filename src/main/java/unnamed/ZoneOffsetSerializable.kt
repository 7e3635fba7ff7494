/*
 * A TimeZoneId serialized by ZoneOffsetSerializer, which takes the offset's zoneId unless a ZoneId
 * is passed explicitly.
 */
package unnamed

import java.time.ZoneId

@Serializable(with = ZoneOffsetSerializer::class)
class ZoneOffsetSerializable : TimeZoneId {
    constructor(offset: ZoneOffsetValue) : this(offset, offset.zoneId)
    constructor(offset: ZoneOffsetValue, zoneId: ZoneId) : super(zoneId)

    companion object
}
