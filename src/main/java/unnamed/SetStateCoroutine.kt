/*
 * Calling it passes true to ScreenViewModel.setState for the held view model.
 */
package unnamed

class SetStateCoroutine(
    private val viewModel: ScreenViewModel,
) {
    suspend operator fun invoke() {
        ScreenViewModel.setState(viewModel, true)
    }
}
