/*
 * Checks that opening a OneSignal push reports exactly one analytics event built from the
 * notification's payload. A recording EventsUseCase is bound in Koin for the handler. The
 * handler's onClick then gets a click event that wraps a notification made from a JSON payload.
 * The test checks the event's title and the notificationId, title and body properties taken from
 * that payload.
 */
package unnamed

import android.app.Application
import com.multiplatform.core.analytics.api.EventsUseCase
import com.multiplatform.core.analytics.base.OneSignalNotificationOpenedHandler
import com.onesignal.core.internal.time.ITime
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickResult
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushOpenedTest {
    @Test
    fun anOpenedPushIsTrackedWithItsNotification() {
        val tracked = ArrayList<Any>()
        val events = object : EventsUseCase {
            override fun track(event: Any) {
                tracked += event
            }

            override fun onTradingRobotStatus(robotStatus: TradingRobotStatus) = Unit
        }
        // custom is stored as a JSON string rather than a nested object, and its i entry is what
        // comes out as notificationId.
        val payload = JSONObject()
            .put("custom", JSONObject().put("i", "push-1").put("a", JSONObject().put("screen", "robot")).toString())
            .put("title", "Robot")
            .put("alert", "Your deal is closed")
            .put("google.sent_time", 1_700_000_000_000L)
        val notification = PushNotification(payload, object : ITime {
            override val currentTimeMillis: Long = 0L
        })
        // Koin is started before onClick so the handler can reach the recording events. It is
        // stopped in finally so the global context never outlives the test, even when onClick
        // throws.
        startKoin { modules(module { single<EventsUseCase> { events } }) }
        try {
            OneSignalNotificationOpenedHandler().onClick(object : INotificationClickEvent {
                override val notification = notification
                override val result: INotificationClickResult get() = throw UnsupportedOperationException()
            })
        } finally {
            stopKoin()
        }
        val event = tracked.single() as PushOpenEvent
        assertEquals("Pushes - open", event.title)
        assertEquals(JsonPrimitive("push-1"), event.properties["notificationId"])
        assertEquals(JsonPrimitive("Robot"), event.properties["title"])
        assertEquals(JsonPrimitive("Your deal is closed"), event.properties["body"])
    }
}
