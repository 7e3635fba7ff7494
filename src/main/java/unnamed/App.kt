/*
 * Draws the top screen of the navigator's back stack. It collects the navigator's entries as
 * state. On first composition it sends the start request if no route is current. Only the last
 * entry's destination is rendered, and only when it is a KoinBaseScreen.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import org.koin.core.context.GlobalContext

/**
 * The app's root: the screen that the navigation shows last. Until the start routing has opened
 * one (the splash waits for it), it sends the start action, as the start screen would.
 */
@Composable
fun App() {
    val navigator = remember { GlobalContext.get().get<Navigation>() as Navigator }
    val entries by navigator.uiState().collectAsState()
    LaunchedEffect(navigator) {
        if (navigator.currentRoute() == null) GlobalContext.get().get<StartViewModel>().onAction(StartActions.startRequested)
    }
    // With an empty stack or a destination that is not a screen, the function returns early and
    // draws nothing.
    val screen = entries.lastOrNull()?.destination as? KoinBaseScreen ?: return
    screen.render(currentComposer, 0)
}
