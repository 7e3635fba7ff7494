/*
 * Kotlin interface defaults apply to every implementation, and overriding methods may not
 * redeclare them.
 */
package unnamed

interface NotificationsRepository {
    suspend fun listNotificationsForOutstanding(ids: List<Any?>? = null): Any?

    suspend fun markAsConsumed(
        notificationId: Int,
        consumed: Boolean,
        source: String? = null,
        notify: Boolean = true,
    ): Any?
}
