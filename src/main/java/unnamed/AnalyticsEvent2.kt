/*
 * Defines analytics events that carry a name, a parameter map and an integer variant. Each of the
 * four convenience constructors builds the name from a category prefix and a fixed suffix, wraps
 * every value through AnalyticsValues.of, and fixes the variant. The same name and map are then
 * exposed under each implemented interface's property names.
 */
package unnamed

class AnalyticsEvent2(
    name: String,
    parameters: Map<String, Any>,
    val variant: Int
) : BaseEvent(name, parameters), TrackableEvent, LoggableEvent {

    constructor(from: ActivationSource) : this(
        name = "${ActivationEventCategory.prefix} - Account activation show",
        parameters = mapOf("from" to AnalyticsValues.of(from.value)),
        variant = 4
    )

    constructor(type: OpenType) : this(
        name = "${OpenEventCategory.prefix} - Open",
        parameters = mapOf("type" to AnalyticsValues.of(type.value)),
        variant = 11
    )

    /**
     * This is the only multi-argument constructor, and it stores code, method and message under
     * keys of the same names.
     */
    constructor(code: String, method: String, message: String) : this(
        name = "${ErrorEventCategory.prefix} - Error",
        parameters = mapOf(
            "code" to AnalyticsValues.of(code),
            "method" to AnalyticsValues.of(method),
            "message" to AnalyticsValues.of(message)
        ),
        variant = 10
    )

    constructor(from: ScreenSource) : this(
        name = "${ScreenEventCategory.prefix} - Screen",
        parameters = mapOf("from" to AnalyticsValues.of(from.value)),
        variant = 13
    )

    override val eventParameters: Map<String, Any>
        get() = parameters

    override val eventName: String
        get() = name

    override val properties: Map<String, Any>
        get() = parameters

    override val label: String
        get() = name
}
