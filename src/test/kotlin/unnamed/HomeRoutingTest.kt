/*
 * Checks that TextSetter.navigateToHome picks the platform screen only when the repository offers
 * it and the session state allows it, and the main screen otherwise. home builds a Koin with
 * factories for both destinations, runs the navigation and returns the current route's
 * destination.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class HomeRoutingTest {
    private fun home(platformOffered: Boolean, platformAllowed: Boolean): Any {
        val koin = koinApplication { modules(module { factory { MainDestination() }; factory { PlatformDestination() } }) }.koin
        val navigator = Navigator(koin, RouteRegistry(emptyMap()), ArrayList())
        val offered = object : AccountRepository {
            override val isShown = MutableStateFlow(platformOffered)
        }
        val session = object : SessionTimer {
            override val state: StateFlow<Boolean> = MutableStateFlow(platformAllowed)
        }
        runBlocking { TextSetter(navigator, offered, session).navigateToHome() }
        // The !! fails the test if navigation left no route at all.
        return navigator.currentRoute()!!.destination
    }

    @Test
    fun thePlatformOnlyWhenOfferedAndAllowedElseTheMainScreen() {
        assertTrue(home(platformOffered = true, platformAllowed = true) is PlatformDestination)
        assertTrue(home(platformOffered = true, platformAllowed = false) is MainDestination)
        assertTrue(home(platformOffered = false, platformAllowed = true) is MainDestination)
    }
}
