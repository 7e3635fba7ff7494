/*
 * Opens a chooser among email apps, with the given address filled in as the recipient, using the
 * activity held by the provider.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

class SendEmailUseCase(@JvmField val activityProvider: ActivityProvider) : Clock3 {

    override fun sendEmail(emailTo: String) {
        try {
            // The provider must be an ActivityHolder or a ClassCastException is thrown; a null
            // activity leads to IllegalStateException, which the catch below does not handle.
            val activity: Activity? = (activityProvider as ActivityHolder).activity
            if (activity != null) {
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:") // Only email apps handle this
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(emailTo))
                }
                activity.startActivity(Intent.createChooser(emailIntent, "Send mail"))
            } else {
                throw IllegalStateException("Activity is null")
            }
        } catch (e: ActivityNotFoundException) {
            AppLog.log("SendEmailUseCaseAndroid", LogMessageProvider(e, 1), 1)
            throw UnsupportedOperationException("No email client found!", e)
        }
    }
}
