/*
 * Reports the trading robot's status to analytics each time the main activity resumes. It reads
 * whether robot trading is enabled at that moment and sends ON or OFF. The other lifecycle
 * callbacks do nothing.
 */
package unnamed

import android.content.Intent
import com.multiplatform.core.analytics.api.EventsUseCase
import com.multiplatform.screens.MainActivity
import kotlinx.coroutines.launch

class RobotTradingActivityCallbacks(
    private val eventsUseCase: EventsUseCase,
    private val robotTradingUseCase: RobotTradingUseCase,
) : ViewModelBase(), ActivityLifecycleListener {

    override fun onActivityCreated(activity: MainActivity) {
    }

    override fun onActivityResumed(activity: MainActivity) {
        // The report is sent from a coroutine launched in the view model's scope rather than
        // directly in the callback.
        scope().launch {
            eventsUseCase.onTradingRobotStatus(
                robotStatus = if (robotTradingUseCase.robotTradingEnabled.value) TradingRobotStatus.ON else TradingRobotStatus.OFF
            )
        }
    }

    override fun onActivityNewIntent(activity: MainActivity, intent: Intent?) {

    }

    override fun onActivityPaused(activity: MainActivity) {
    }

    override fun onActivityStopped(activity: MainActivity) {

    }

    override fun onActivityDestroyed(activity: MainActivity) {

    }

    override fun onActivityStarted(activity: MainActivity) {

    }


}
