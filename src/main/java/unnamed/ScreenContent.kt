/*
 * Shows one screen entry through animated content, with a transition picked by its route. When a
 * bottom bar is shown, the entry's supplier is written into a shared dashboard state and the
 * shared dashboard content is animated instead, so every bottom-bar screen passes that same
 * target. Otherwise the supplier itself is the target.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Top-level state shared by every call, starting with a named Dashboard content until a bottom-bar
 * screen replaces it.
 */
val dashboardState: ParcelableMutableState =
    FlowBuilders.stateOf(NamedScreenContent("Dashboard"))
val dashboardScreen = StateScreenContent(dashboardState)

@Composable
fun ScreenContent(
    screen: ScreenEntry,
    hasBottomBar: State<Boolean>,
) {
    // Transition chosen once per route.
    val transition =
        remember(screen.route) {
            // The when is used as a value with no else branch, so each Screen route needs its own
            // case here to compile.
            when (screen.route) {
                Screen.Settings -> ChangedBits.settingsTransition
                Screen.History -> ChangedBits.historyTransition
                Screen.References -> ChangedBits.referencesTransition
                Screen.Dashboard -> TransitionSpecs(19)
                Screen.Legal -> ChangedBits.legalTransition
                Screen.AlgorithmSettings -> ChangedBits.algorithmSettingsTransition
                Screen.ScalperOnboardingSuccess -> ChangedBits.scalperOnboardingSuccessTransition
                Screen.Trade -> ChangedBits.tradeTransition
            }
        }

    // With a bottom bar the screen is shown inside the shared dashboard content.
    val content =
        if (hasBottomBar.value) {
            dashboardState.value = screen.supplier
            dashboardScreen
        } else {
            screen.supplier
        }

    AnnotationUtils.animatedContent(
        content,
        Modifier
            .padding(WindowInsets.navigationBars.asPaddingValues())
            .fillMaxSize(),
        transition,
        content = AnimatedScreenBody(transition, 0),
    )
}
