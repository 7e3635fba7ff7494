/*
 * A view model whose launchEvents starts EventsLaunchBlock, given this instance, as a job on its
 * work scope.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

class EventsViewModel(
    val navigation: Navigation,
    val eventsUseCase: EventsUseCase,
) : ViewModelBase(), EventsLauncher {
    override fun launchEvents() {
        workScope().launchJob(block = EventsLaunchBlock(this, null))
    }
}
