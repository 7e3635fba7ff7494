/*
 * Records a Telegram click analytics event, then reads the first configured Telegram link and
 * emits an event to open it.
 */
package unnamed

class TelegramClickTracker(val coordinator: PaymentCoordinator) {

    suspend operator fun invoke() {
        coordinator.eventsUseCase
            .track(
                AnalyticsEvent(
                    "${AnalyticsNames.prefix} - Telegram Click",
                    mapOf(
                        "type" to JsonValues.of("regular"),
                        "from" to JsonValues.of("account"),
                    ),
                    12,
                ),
            )
        // The link is read only after tracking finishes; a first value that is not a String fails
        // the cast.
        val link = FlowValues.first((coordinator.apiConfig as ApiConfigImpl).telegramLink) as String
        (coordinator.navigationEvents as EventFlowImpl).emitEvent(OpenLinkEvent(link))
    }
}
