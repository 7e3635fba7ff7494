package unnamed

/**
 * Abstract base that forwards the event name and the parameter map unchanged to AnalyticsEvent3.
 */
abstract class NamedParamsBase(
    name: String,
    params: Map<String, Any>
) : AnalyticsEvent3(name, params)
