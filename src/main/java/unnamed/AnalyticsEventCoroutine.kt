/*
 * Coroutine body that records a toggle event for the flipped enabled setting, then runs the
 * owner's follow-up action.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AnalyticsEventCoroutine(val owner: ToggleViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.eventsUseCase.track(ToggleEvent(!(FlowKt.first(owner.state) as ToggleState).settings.enabled))
        SuspendUtils.run(owner.followUp)
    }
}
