/*
 * Callback that copies a cursor's row count into a shared IntRef, where the caller reads it after
 * invocation.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class NotificationCountUpdater(private val notificationCount: Ref.IntRef) : Lambda<Unit>(1), Function1<Cursor2, Unit> {
    override fun invoke(cursor: Cursor2) {
        // Throws ClassCastException if the cursor is not an AndroidCursor.
        notificationCount.element = (cursor as AndroidCursor).count
    }
}
