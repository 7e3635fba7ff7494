/*
 * Three callbacks without arguments: one for a grant, one for a denial and one for a request.
 */
package unnamed

/** Where NotificationPermissionManager reports what became of the notification permission. */
interface AnalyticsUseCase {
    fun logPermissionGranted()

    fun logPermissionDenied()

    fun logPermissionRequested()
}
