/*
 * Suspends while the view model's paged view model refreshes.
 */
package unnamed

class StartupRunner(val viewModel: RobotObserveUseCase) {

    suspend operator fun invoke() {
        viewModel.pagedViewModel.refresh()
    }
}
