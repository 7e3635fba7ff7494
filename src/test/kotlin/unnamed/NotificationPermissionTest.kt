/*
 * Checks NotificationPermissionManager's request flow with a fake launcher that records each
 * permission it is asked to launch. The fake analytics log requested, denied and granted. Without
 * the permission, the state starts as Denied. The first request launches the POST_NOTIFICATIONS
 * prompt once. A second request is logged as denied and launches nothing. Once the permission is
 * granted, a new manager's request logs granted.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.Application
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationPermissionTest {
    private val logged = ArrayList<String>()
    private val analytics = object : AnalyticsUseCase {
        override fun logPermissionGranted() {
            logged.add("granted")
        }

        override fun logPermissionDenied() {
            logged.add("denied")
        }

        override fun logPermissionRequested() {
            logged.add("requested")
        }
    }

    @Test
    fun theFirstRequestAsksOnceAndLaterOnesCountAsDeniedUntilGranted() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val preferences = DataStorePreferences(activity)
        val launched = ArrayList<String>()
        val manager = NotificationPermissionManager(activity, preferences, analytics)
        // The launcher is replaced before any request, so requests reach the recording fake
        // instead of a registered activity result.
        manager.launcher = object : ActivityResultLauncher<String>() {
            override fun launch(input: String, options: ActivityOptionsCompat?) {
                launched.add(input)
            }

            override fun unregister() = Unit

            override val contract: ActivityResultContract<String, *> = ActivityResultContracts.RequestPermission()
        }
        assertEquals(Denied, manager.permissionState.value)
        manager.requestPermission()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), launched)
        // Asked before and no rationale to show: the system won't ask again.
        manager.requestPermission()
        // The first call logged requested; the second, with no rationale to show, logged denied.
        assertEquals(listOf("requested", "denied"), logged)
        assertEquals(1, launched.size)
        // Granting through the shadow application makes the permission check pass for any manager
        // created afterwards.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        NotificationPermissionManager(activity, preferences, analytics).requestPermission()
        assertEquals(listOf("requested", "denied", "granted"), logged)
    }
}
