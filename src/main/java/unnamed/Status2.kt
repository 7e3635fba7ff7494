/*
 * Models a status as fixed objects or free text; fromStatus maps only exact "online" and "offline"
 * to objects and any other string, even "idle", to TextStatus.
 */
package unnamed

sealed class Status {
    object Offline : Status()

    object Online : Status()

    object Idle : Status()

    data class TextStatus(
        val message: String,
    ) : Status()

    companion object {
        fun fromStatus(status: String): Status =
            when (status) {
                "online" -> Online
                "offline" -> Offline
                else -> TextStatus(status)
            }
    }
}
