/*
 * Checks NotificationSettingsPresenter's refresh against Robolectric's notification manager. It
 * stores ALL, PARTIAL or NONE under notifications_availability and tracks pushAllowed as YES,
 * PARTIALLY or NO. It adds a Pushes - Deny event when availability falls, as from ALL to PARTIAL
 * or from PARTIAL to NONE. refresh clears the tracked events, calls onRefresh and polls up to 500
 * times, 10 ms apart, until the stored value matches and something was tracked. Otherwise it fails
 * showing both.
 */
package unnamed

import android.app.Application
import android.app.NotificationChannel
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import com.multiplatform.core.analytics.api.EventsUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationAvailabilityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val preferences = DataStorePreferences(app)
    private val tracked = ArrayList<BaseEvent>()
    private val presenter = NotificationSettingsPresenter(
        NotificationManagerCompat.from(app),
        preferences,
        object : EventsUseCase {
            override fun track(event: Any) { tracked.add(event as BaseEvent) }
            override fun onTradingRobotStatus(robotStatus: TradingRobotStatus) {}
        },
    )

    /** Refreshes and waits until the check has stored what it found; returns the events it tracked. */
    private fun refresh(expected: String): List<String> {
        tracked.clear()
        presenter.onRefresh()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // Each event is rendered as its label followed by its value property as printed,
            // quotes included.
            if (stored() == expected && tracked.isNotEmpty()) return tracked.map { "${it.label} ${it.properties["value"]}" }
            Thread.sleep(10)
        }
        throw AssertionError("stored ${stored()}, tracked $tracked")
    }

    private fun stored() = runBlocking { preferences.observeString("notifications_availability").first() }

    @Test
    fun aRefreshReportsAndKeepsWhichNotificationsTheAppMayShow() {
        assertEquals(listOf("pushAllowed \"YES\""), refresh("ALL"))
    }

    @Test
    fun onlyADropInAvailabilityIsReportedAsADenial() {
        val system = app.getSystemService(android.app.NotificationManager::class.java)!!
        refresh("ALL")
        system.createNotificationChannel(NotificationChannel("deals", "Deals", android.app.NotificationManager.IMPORTANCE_DEFAULT))
        // A channel with IMPORTANCE_NONE is blocked, so one blocked channel out of two gives
        // PARTIAL.
        system.createNotificationChannel(NotificationChannel("news", "News", android.app.NotificationManager.IMPORTANCE_NONE))
        assertEquals(listOf("pushAllowed \"PARTIALLY\"", "Pushes - Deny \"PARTIALLY\""), refresh("PARTIAL"))
        // Turning app notifications off gives NONE, whatever the channels are.
        shadowOf(system).setNotificationsEnabled(false)
        assertEquals(listOf("pushAllowed \"NO\"", "Pushes - Deny \"NO\""), refresh("NONE"))
        shadowOf(system).setNotificationsEnabled(true)
        system.deleteNotificationChannel("news")
        // Re-enabling notifications and deleting the blocked channel gives ALL again; this rise
        // tracks no Deny event.
        assertEquals(listOf("pushAllowed \"YES\""), refresh("ALL"))
    }
}
