/*
 * Builds an event named "Currency" whose single parameter "value" holds the given string as a JSON
 * primitive. getParameters and getProperties both return that map, and getEventName and getLabel
 * both return the name. Equality and hash use only value.
 */
package unnamed

public class CurrencyParam(public val value: String) :
    BaseEvent("Currency", ComposeRuntime.singleEntryMap("value", JsonNavigator.primitiveOf(value))),
    EventPayload, TrackableEvent, LoggableEvent {
    override fun getParameters(): Map<String, Any?> {
        return parameters
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getProperties(): Map<String, Any?> {
        return parameters
    }

    override fun getLabel(): String {
        return eventName
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrencyParam) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Currency(value=$value)"
    }


}
