/*
 * An enrichment plugin that returns every event unchanged and, when attached to a client, passes
 * itself and that client to PluginDefaults.setup.
 */
package unnamed

class AmplitudeListener : AmplitudePlugin {
    override fun setAmplitude(amplitude: AmplitudeClient) {
        // The client instance is not kept.
    }

    override fun getType(): PluginType {
        return PluginType.Enrichment
    }

    override fun onEvent(event: AnalyticsEvent): AnalyticsEvent? {
        return event
    }

    override fun onAmplitude(amplitude: AmplitudeClient) {
        PluginDefaults.setup(this, amplitude)
    }

}
