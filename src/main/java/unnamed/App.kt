package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import org.koin.core.context.GlobalContext

/** The app's root: the screen that the navigation shows last. */
@Composable
fun App() {
    val navigator = remember { GlobalContext.get().get<Navigation>() as Navigator }
    val entries by navigator.uiState().collectAsState()
    val screen = entries.lastOrNull()?.destination as? KoinBaseScreen ?: return
    screen.render(currentComposer, 0)
}
