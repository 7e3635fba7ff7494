/*
 * Copies android_notification_id from the cursor's first row into the shared reference; an empty
 * cursor leaves it unchanged.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class NotificationIdReader(
    private val androidId: Ref.ObjectRef<Int>,
) : (DbCursor) -> Unit {
    override fun invoke(cursor: DbCursor) {
        with(cursor as AndroidCursor) {
            if (moveToFirst()) {
                androidId.element = getInt("android_notification_id")
            }
        }
    }
}
