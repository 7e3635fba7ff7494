/*
 * Checks BetDurationViewModel over real DataStore preferences. It starts on one minute. A picked
 * duration becomes the state, is stored and is tracked. Closing only hides the sheet.
 * stateOnceSettled polls up to 500 times, 10 ms apart, idling the main looper each time. If the
 * expected state never comes, it returns the last state, so a failed assertion shows what was
 * reached.
 */
package unnamed

import android.app.Application
import android.os.Looper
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
class BetDurationTest {
    @Test
    fun pickingADurationKeepsItAndReportsIt() {
        val preferences = DataStorePreferences(RuntimeEnvironment.getApplication())
        var hidden = 0
        val sheet = object : BottomSheetUseCase {
            override suspend fun show(sheet: Any) {}
            override suspend fun openSuspend(sheet: Any) {}
            override fun hide() { hidden++ }
            override suspend fun awaitCaptchaResult(): CaptchaResult = error("no captcha here")
        }
        val tracked = ArrayList<BaseEvent>()
        val events = object : EventsUseCase {
            override fun track(event: Any) { tracked.add(event as BaseEvent) }
            override fun onTradingRobotStatus(robotStatus: TradingRobotStatus) {}
        }
        val viewModel = BetDurationViewModel(PaymentGatewayImpl(preferences), sheet, events)
        // The sheet's state settles on the main looper, a picked duration's write on DataStore's own thread.
        fun stateOnceSettled(expected: BetDurationState): BetDurationState {
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (viewModel.state.value == expected) return expected
                Thread.sleep(10)
            }
            return viewModel.state.value
        }
        val oneMinute = BetDurationState(BetDuration.entries, BetDuration.ONE_MIN)
        assertEquals(oneMinute, stateOnceSettled(oneMinute))

        viewModel.onAction(SelectBetDuration(BetDuration.FIVE_MIN))
        val fiveMinutes = oneMinute.copy(selectedBetDuration = BetDuration.FIVE_MIN)
        assertEquals(fiveMinutes, stateOnceSettled(fiveMinutes))
        // FIVE_MIN is stored as 300 under SELECTED_ROBOT_DURATION, so the duration is kept in
        // seconds.
        assertEquals(300L, runBlocking { preferences.dataStore.data.first()[SettingKey<Long>("SELECTED_ROBOT_DURATION")] })
        assertEquals(listOf("Trading - Duration"), tracked.map { it.label })

        // Closing hides the sheet and keeps the selection.
        viewModel.onAction(CloseBetDuration)
        // Closing calls the sheet's hide exactly once.
        assertEquals(1, hidden)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(fiveMinutes, viewModel.state.value)
    }
}
