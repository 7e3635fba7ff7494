/*
 * Clears the reload flag held by the view model's reload use case.
 */
package unnamed

internal suspend fun PlatformWebViewModel.refreshWorker() {
    shouldReloadWebViewUseCase.setFlag(false)
}
