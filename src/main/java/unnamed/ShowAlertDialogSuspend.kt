/*
 * Shows an AlertDialog titled with the log level and holding the message, on the current activity
 * from the application service; it does nothing if either is missing.
 */
package unnamed

import android.app.AlertDialog

suspend fun showAlertDialogSuspend(
    level: LogLevel,
    finalFullMessage: String
) {
    val applicationService = Logger3.getApplicationService()
    val current = if (applicationService != null) {
        (applicationService as ActivityProvider).getCurrent()
    } else {
        null
    }
    if (current != null) {
        AlertDialog.Builder(
            current
        ).setTitle(level.toString()).setMessage(finalFullMessage).show()
    }
}
