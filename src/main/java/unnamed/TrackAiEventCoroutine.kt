/*
 * Tracks an "ai" analytics event, saves AI as the selected indicator, then handles AiAction.
 */
package unnamed

internal suspend fun RobotIndicatorsViewModel.trackAiEventCoroutine() {
    eventsUseCase.track(AnalyticsEvent("ai"))
    robotLocalRepository.saveSelectedIndicator(Indicator.AI)
    handleAction(AiAction)
}
