/*
 * Defines the app's screens, each a TitledScreen that for now shows only its name centered on the
 * screen. render builds a composable lambda around ScreenTitle. renderContent then calls that
 * lambda as a plain function of the composer and the change bits, which is how a composable lambda
 * takes them.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * The home screen that the start routing opens (TextSetter.navigateToHome). Its content, the robot
 * and account tabs, waits on their view models; until then it shows its name.
 */
class MainDestination : TitledScreen("Main")

/** The trading platform, which the home routing opens instead of the main screen when it is offered. */
class PlatformDestination : TitledScreen("Platform")

/**
 * The support screen (ServiceDefinitions kind 25); opening it runs the navigator's chat actions.
 * Its questions and chat entry wait on their view model; until then it shows its name.
 */
class SupportScreen(name: String) : TitledScreen(name)

/**
 * The onboarding that the start routing opens on a device that hasn't passed it. Its slides wait on
 * their composables; until then it shows its name.
 */
class OnboardingScreen : TitledScreen("Onboarding")

/** The "have an account?" choice that follows the onboarding; until its content exists it shows its name. */
class SelectAccountScreen : TitledScreen("Select account")

/** The login screen (the start routing's last step, and where a logout goes); until its form exists it shows its name. */
class LoginScreen : TitledScreen("Login")

/** A screen whose content isn't in the tree yet: it shows its name. */
abstract class TitledScreen(name: String) : KoinBaseScreen(name) {
    /**
     * The caller's composer and change bits are passed through unchanged, so recomposition
     * tracking stays with the caller.
     */
    override fun render(composer: Composer, changed: Int) = renderContent({ ScreenTitle(name) }, composer, changed)
}

/**
 * Draws a title over the whole space the screen is given.
 */
@Composable
private fun ScreenTitle(title: String) {
    // fillMaxSize takes all the space, and Center places the text in the middle both horizontally
    // and vertically.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(title) }
}

/** Runs composable content from a screen's compiled-style render: a composable lambda takes the composer and the change bits. */
@Suppress("UNCHECKED_CAST")
internal fun renderContent(content: @Composable () -> Unit, composer: Composer, changed: Int) =
    (content as (Composer, Int) -> Unit)(composer, changed)
