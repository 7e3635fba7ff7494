/*
 * Starts MainActivity under Robolectric with a small Koin graph built for each test. It checks the
 * first screen shown and what lifecycle collaborators receive. startApp must run before the
 * activity is built so the bindings exist when the activity is created. The @After hook tears Koin
 * down so the next test can start it again. Lifecycle reports reach test objects through a
 * LifecycleHandlerRegistry, either directly as listeners or wrapped in a
 * CompositeAppLifecycleObserver.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import com.multiplatform.core.analytics.api.EventsUseCase
import com.multiplatform.screens.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.binds
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityStartTest {
    /**
     * startKoin fails if a Koin context is already running, so each test must stop the one it
     * started.
     */
    @After
    fun stop() = stopKoin()

    private val preferences = DataStorePreferences(RuntimeEnvironment.getApplication())
    /**
     * Collects every robot status the events stub receives, in arrival order, so a test can assert
     * both the value and the count.
     */
    private val robotStatuses = ArrayList<TradingRobotStatus>()
    /**
     * This stub ignores tracked events and only records robot statuses.
     */
    private val events = object : EventsUseCase {
        override fun track(event: Any) = Unit
        override fun onTradingRobotStatus(robotStatus: TradingRobotStatus) {
            robotStatuses.add(robotStatus)
        }
    }

    /** What the module code binds for the start: the navigator, the lifecycle tracker and the start routing's view model. */
    private fun startApp(tracker: LifecycleTracker) {
        startKoin {
            modules(module {
                // The navigator is bound under Navigation and Navigation2 as well, so a lookup by
                // any of the three types returns the same single instance.
                single { Navigator(getKoin(), RouteRegistry(emptyMap()), ArrayList()) } binds arrayOf(Navigation::class, Navigation2::class)
                // The tracker is registered as given, under LifecycleTracker, so each test decides
                // which registry Koin hands out.
                single { tracker }
                single {
                    val navigator = get<Navigator>()
                    // The same token flow feeds the view model and the TokenChecker, so both see
                    // one token state.
                    val tokens = AuthTokenFlow(LocalTokenApiImpl(preferences))
                    StartViewModel(
                        tokens, OnboardingCompletionTracker(PreferencesHolder(preferences), events), navigator,
                        NavigationHelper(navigator), navigator, events, ViewModelHolder(preferences), TokenChecker(tokens),
                    )
                }
            })
        }
    }

    /** Starts as the app does, with the activity's lifecycle relayed to these observers. */
    private fun startAppWith(observers: List<ActivityLifecycleListener>) = startApp(
        LifecycleHandlerRegistry(
            listOf(CompositeAppLifecycleObserver(emptyList(), observers, emptyList(), emptyList())),
            emptyList(), emptyList(), emptyList(),
        )
    )

    @Test
    fun aFreshInstallOpensOnTheOnboarding() {
        // An empty registry means no lifecycle collaborator runs, so only the start routing
        // decides the first screen.
        startApp(LifecycleHandlerRegistry(emptyList(), emptyList(), emptyList(), emptyList()))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var texts = emptyList<String>()
        // This polls for up to 500 rounds of 10 ms, about 5 s. Each round idles the main looper
        // and stops as soon as any text appears.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = composeTexts(activity.window.decorView)
            if (texts.isNotEmpty()) break
            Thread.sleep(10)
        }
        assertEquals(listOf("Onboarding"), texts)
    }

    @Test
    fun theActivityObserversReportTheRobotAndTakeAPushesDeepLink() {
        val link = Deeplink(DeeplinkKey.OPEN_URL, OpenUrlDeeplinkParams("https://example.org"))
        val parsed = ArrayList<String>()
        val deeplinks = DeeplinksRepository()
        val saved = ArrayList<Deeplink>()
        // The Unconfined dispatcher runs the collector in the calling thread up to its first
        // suspension, so it is collecting before any deep link is emitted.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { deeplinks.deeplinks.collect { saved.add(it) } }
        val robot = object : RobotTradingUseCase {
            override val robotTradingEnabled = MutableStateFlow(true)
        }
        // Both collaborators are wrapped by startAppWith, so they hear the lifecycle only through
        // the composite observer.
        val observers = listOf(
            DeeplinkLifecycleCallbacks(DeeplinkHandler(deeplinks) { parsed.add(it); Result.success(link) }),
            RobotTradingActivityCallbacks(events, robot),
        )
        startAppWith(observers)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // With trading enabled, exactly one ON status must be reported by the time setup and
        // idling finish.
        assertEquals(listOf(TradingRobotStatus.ON), robotStatuses)
        // The launch intent carries no push, so nothing is parsed.
        controller.pause().stop()
        assertEquals(emptyList<String>(), parsed)
        // A new intent with the push extra arrives on the stopped activity. After idling, the JSON
        // must be parsed once, and the parsed link must reach the repository's flow.
        controller.newIntent(Intent().putExtra("notification_json", "{\"action\":\"open_url\"}"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("{\"action\":\"open_url\"}"), parsed)
        assertEquals(listOf(link), saved)
        collecting.cancel()
    }

    @Test
    fun aPushThatOpensTheAppIsTakenOnceAndTheClosedActivityIsLetGo() {
        val json = "{\"action\":\"open_url\"}"
        val parsed = ArrayList<String>()
        val link = Deeplink(DeeplinkKey.OPEN_URL, OpenUrlDeeplinkParams("https://example.org"))
        val observers = listOf(DeeplinkLifecycleCallbacks(DeeplinkHandler(DeeplinksRepository()) { parsed.add(it); Result.success(link) }))
        startAppWith(observers)
        // The push extra sits on the launch intent itself, so it is handled during setup.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("notification_json", json)).setup()
        assertEquals(listOf(json), parsed)
        // Pausing, stopping and destroying must not hand the same launch intent over a second
        // time.
        controller.pause().stop().destroy()
        assertEquals(listOf(json), parsed)
        // After destroy, Koin must no longer resolve a ComponentActivity.
        assertNull(GlobalContext.get().getOrNull<ComponentActivity>())
    }

    @Test
    fun listenersHearOfARestartOnlyAfterAStop() {
        var restarts = 0
        val listener = object : ActivityLifecycleCallbacks {
            override fun onRestart(activity: MainActivity) { restarts++ }
        }
        startApp(LifecycleHandlerRegistry(emptyList(), emptyList(), emptyList(), listOf(listener)))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(0, restarts)
        // The counter moves from 0 to 1 only on the restart that follows a stop. setup alone never
        // reports a restart.
        controller.pause().stop().restart().start()
        assertEquals(1, restarts)
        // A recreated activity starts anew.
        controller.resume().recreate()
        assertEquals(1, restarts)
    }
}
