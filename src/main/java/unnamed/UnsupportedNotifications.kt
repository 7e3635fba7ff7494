/*
 * Implements NotificationGateway so that every member throws UnsupportedOperationException. This
 * includes both property getters and the suspending permission request, so no call can complete
 * normally.
 */
package unnamed

/**
 * Stub implementatsiya.
 * Barcha metodlar [EXCEPTION] tashlaydi.
 */
public class UnsupportedNotifications : NotificationGateway {

    public companion object {
        /**
         * The getter builds a new exception on each access, so each throw carries its own stack
         * trace instead of sharing one instance.
         */
        public val EXCEPTION: Exception
            get() = UnsupportedOperationException()
    }

    /**
     * The body throws at once, so callers get the exception directly and askIfNeeded is never
     * read.
     */
    override suspend fun requestPermission(askIfNeeded: Boolean): Boolean =
        throw EXCEPTION

    /**
     * The Nothing type means reading this property can never yield a value.
     */
    override val canRequestPermission: Nothing
        get() = throw EXCEPTION

    override val permission: Nothing
        get() = throw EXCEPTION

    override fun addPermissionObserver(observer: PermissionObserver): Nothing =
        throw EXCEPTION

    override fun removePermissionObserver(observer: PermissionObserver): Nothing =
        throw EXCEPTION

    override fun addClickListener(listener: NotificationClickListener): Nothing =
        throw EXCEPTION

    override fun removeClickListener(listener: NotificationClickListener): Nothing =
        throw EXCEPTION

    /**
     * The id is not checked; every value throws the same way.
     */
    override fun removeNotification(id: Int): Nothing = throw EXCEPTION

    override fun removeGroupedNotifications(group: String): Nothing =
        throw EXCEPTION

    override fun clearAllNotifications(): Nothing = throw EXCEPTION

    override fun addForegroundLifecycleListener(listener: ForegroundLifecycleListener): Nothing =
        throw EXCEPTION

    override fun removeForegroundLifecycleListener(listener: ForegroundLifecycleListener): Nothing =
        throw EXCEPTION
}
