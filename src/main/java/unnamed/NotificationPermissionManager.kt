/*
 * Tracks and requests the notification permission for a Compose UI. permissionState is computed
 * once at construction and held in Compose state, while an "asked_notifications" flag in
 * preferences records whether a request was ever launched. requestPermission logs an analytics
 * event for each outcome. It launches the request only when the user has not been asked yet or the
 * platform says a rationale should be shown. launcher must be assigned before a request is
 * launched.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.firstOrNull

class NotificationPermissionManager(
    private val context: Context,
    private val preferences: ResourceProvider,
    private val analyticsUseCase: AnalyticsUseCase
) {

    val permissionState = mutableStateOf(checkPermissionState())
    val showRationaleState = mutableStateOf<Boolean?>(null)
    var launcher: ActivityResultLauncher<String>? = null

    fun getPermissionName(): String {
        // Below API 33 there is no runtime notification permission, so an empty name is returned
        // and checkPermissionState treats it as Granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            android.Manifest.permission.POST_NOTIFICATIONS
        else
            ""
    }

    fun checkPermissionState(): PermissionState {
        val permissionName = getPermissionName()
        return if (permissionName.isEmpty() || ActivityLauncher.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED)
            Granted
        else Denied
    }

    suspend fun wasNotificationAsked(): Boolean {
        return preferences.readBoolean("asked_notifications").firstOrNull() ?: false
    }

    suspend fun requestPermission() {
        val permission = permissionState.value
        if (permission is Granted) {
           analyticsUseCase.logPermissionGranted()
        } else {
            // findActivity is reached only once the flag is set, and it throws if the context does
            // not wrap an Activity.
            if (wasNotificationAsked() && !context.findActivity().shouldShowRequestPermissionRationale(getPermissionName())) {
                if (showRationaleState.value != true) {
                    analyticsUseCase.logPermissionDenied()
                }
            } else {
                analyticsUseCase.logPermissionRequested()
                if (getPermissionName().isNotBlank()) {
                    checkNotNull(launcher) { "ActivityResultLauncher cannot be null" }.launch(getPermissionName())
                }
                preferences.putBoolean("asked_notifications", true)
            }
        }
    }

    // Unwraps context wrappers until the hosting Activity is found.
    private fun Context.findActivity(): Activity {
        var current = this
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        throw IllegalStateException("Permissions should be called in the context of an Activity")
    }

}
