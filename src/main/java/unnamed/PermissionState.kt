/*
 * A closed set of two objects, so a when over it needs only the Granted and Denied branches.
 */
package unnamed

/** Whether the app may post notifications, as NotificationPermissionManager checks it. */
sealed interface PermissionState

object Granted : PermissionState

object Denied : PermissionState
