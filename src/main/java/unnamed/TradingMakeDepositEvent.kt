/*
 * An event whose label combines EventCategory.Trading with a fixed suffix. Its properties map the
 * three constructor strings to JSON primitives under the keys value, currency and value_usd. Label
 * and properties are fixed at construction and exposed through the overridden getters.
 */
package unnamed

class TradingMakeDepositEvent(
    val value: String,
    val currency: String,
    val valueUsd: String,
) : BaseEvent(
        label = "${EventCategory.Trading} - Make deposit",
        properties = mapOf(
            "value" to JsonValues.primitive(value),
            "currency" to JsonValues.primitive(currency),
            "value_usd" to JsonValues.primitive(valueUsd),
        ),
    ),
 TaggedEntry,
 TrackedEvent {
    override fun getProperties() = properties

    /**
     * Source name and title both return the same label.
     */
    override fun getSourceName() = label

    override fun getTitle() = label

    /**
     * Equality and hashCode use only the three strings; label and properties are derived from
     * them, so nothing else needs comparing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TradingMakeDepositEvent) return false

        if (value != other.value) return false
        if (currency != other.currency) return false
        if (valueUsd != other.valueUsd) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + valueUsd.hashCode()
        return result
    }

    /**
     * The printed name omits the Event suffix.
     */
    override fun toString(): String = "TradingMakeDeposit(value=$value, currency=$currency, valueUsd=$valueUsd)"
}
