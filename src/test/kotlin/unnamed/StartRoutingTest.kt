/*
 * Drives StartViewModel's start action against real DataStore preferences and checks which screen
 * the navigator opens and which analytics titles are tracked. A helper builds the view model over
 * the shared preferences and a recording EventsUseCase, triggers the start, and polls the
 * navigator until a new route appears. Each test clears the store first, then writes onboarding
 * flags or a saved token to walk the routing order. A saved token opens the main screen, otherwise
 * an unfinished onboarding opens onboarding, then account choice, and last login.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import com.multiplatform.core.analytics.api.EventsUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartRoutingTest {
    /**
     * The same preferences are shared by start, freshInstall and the assertions, so flags written
     * during one start are seen by the next start in the same test.
     */
    private val preferences = DataStorePreferences(RuntimeEnvironment.getApplication())
    private val tracked = ArrayList<Any>()
    private val events = object : EventsUseCase {
        override fun track(event: Any) {
            tracked += event
        }

        override fun onTradingRobotStatus(robotStatus: TradingRobotStatus) = Unit
    }

    /** Starts the app's start routing as the start screen does, and waits for the screen it opens. */
    private fun start(navigator: Navigator = Navigator(koinApplication().koin, RouteRegistry(emptyMap()), ArrayList())): NavigationEntry {
        // Tokens are read from the same preferences, so a string stored under ACCESS_TOKEN reaches
        // the routing.
        val tokens = AuthTokenFlow(LocalTokenApiImpl(preferences))
        val model = StartViewModel(
            tokens, OnboardingCompletionTracker(PreferencesHolder(preferences), events), navigator, NavigationHelper(navigator),
            navigator, events, ViewModelHolder(preferences), TokenChecker(tokens),
        )
        // The route shown before the start is remembered, and the loop below compares by identity
        // so that it waits for a new entry rather than returning this one.
        val shown = navigator.currentRoute()
        model.onAction(StartActions.startRequested)
        // Up to 500 rounds of idling the main looper and sleeping 10 ms give the routing at least
        // five seconds. After that the current route is returned, and the !! fails if there is
        // none.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            navigator.currentRoute()?.takeIf { it !== shown }?.let { return it }
            Thread.sleep(10)
        }
        return navigator.currentRoute()!!
    }

    /**
     * Clearing the DataStore makes the next start look like a first launch with no token and no
     * flags.
     */
    private fun freshInstall() = runBlocking { preferences.dataStore.edit { it.clear() } }

    @Test
    fun aFreshInstallOpensTheOnboardingAndTracksItsFirstLaunch() {
        freshInstall()
        assertTrue(start().destination is OnboardingScreen)
        assertEquals(listOf("App - First time", "App - Start"), tracked.map { (it as TaggedEntry).title })
        // The first start writes IS_LAUNCHED_FIRST_TIME as false; the true passed here is only the
        // fallback for an absent key.
        assertEquals(false, runBlocking { preferences.getBoolean("IS_LAUNCHED_FIRST_TIME", true).first() })

        // The next start is no first launch any more.
        tracked.clear()
        start()
        assertEquals(listOf("App - Start"), tracked.map { (it as TaggedEntry).title })
    }

    @Test
    fun theRoutingFollowsTheTokenThenTheOnboardingThenTheAccountChoice() {
        freshInstall()
        runBlocking { OnboardingCompletionTracker(PreferencesHolder(preferences), events).markOnboardingCompleted() }
        assertTrue(start().destination is SelectAccountScreen)

        // Passing account selection on top of a completed onboarding moves the start on from
        // account choice to login.
        runBlocking { OnboardingCompletionTracker(PreferencesHolder(preferences), events).awaitAccountSelectionPassed() }
        assertTrue(start().destination is LoginScreen)

        // A saved token opens the start screen, whatever the flags say.
        runBlocking { preferences.putString(LocalTokenApiImpl.ACCESS_TOKEN, "token") }
        assertTrue(start().destination is MainDestination)
    }
}
