/*
 * Queries the notification table for the group_id column of the row with this androidId, reading
 * the result through a GroupIdCursorReader built on the shared groupId ref.
 */
package unnamed

import kotlin.jvm.internal.Ref

class NotificationGroupIdQuery(
    private val owner: NotificationManager2,
    private val androidId: Int,
    private val groupId: Ref.ObjectRef<String?>
) {

    fun run() {
        (owner._databaseProvider as LazyOsDatabaseProvider).os.query(
            "notification",
            arrayOf(
                "group_id"
            ), "android_notification_id = $androidId", null, null, null, null, null,
            GroupIdCursorReader(groupId)
        )
    }
}
