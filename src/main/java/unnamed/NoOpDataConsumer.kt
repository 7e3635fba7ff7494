/*
 * Accepts any AnalyticsEvent3 and discards it without side effects.
 */
package unnamed

internal class NoOpDataConsumer : DataConsumer {
    override fun consume(data: AnalyticsEvent3) {}
}
