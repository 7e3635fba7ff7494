package unnamed

import android.app.Application
import android.os.Looper
import com.multiplatform.core.analytics.api.EventsUseCase
import com.multiplatform.screens.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
    @After
    fun stop() = stopKoin()

    @Test
    fun aFreshInstallOpensOnTheOnboarding() {
        val preferences = DataStorePreferences(RuntimeEnvironment.getApplication())
        val events = object : EventsUseCase {
            override fun track(event: Any) = Unit
            override fun onTradingRobotStatus(robotStatus: TradingRobotStatus) = Unit
        }
        // What the module code binds for the start: the navigator, the lifecycle tracker and the
        // start routing's view model.
        startKoin {
            modules(module {
                single { Navigator(getKoin(), RouteRegistry(emptyMap()), ArrayList()) } binds arrayOf(Navigation::class, Navigation2::class)
                single<LifecycleTracker> { LifecycleHandlerRegistry(emptyList(), emptyList(), emptyList(), emptyList()) }
                single {
                    val navigator = get<Navigator>()
                    val tokens = AuthTokenFlow(LocalTokenApiImpl(preferences))
                    StartViewModel(
                        tokens, OnboardingCompletionTracker(PreferencesHolder(preferences), events), navigator,
                        NavigationHelper(navigator), navigator, events, ViewModelHolder(preferences), TokenChecker(tokens),
                    )
                }
            })
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var texts = emptyList<String>()
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = composeTexts(activity.window.decorView)
            if (texts.isNotEmpty()) break
            Thread.sleep(10)
        }
        assertEquals(listOf("Onboarding"), texts)
    }
}
