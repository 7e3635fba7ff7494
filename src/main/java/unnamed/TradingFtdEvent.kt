/*
 * Analytics event whose label is the Trading category name plus " - FTD" and whose properties hold
 * value, currency and value_usd, each converted with JsonNavigator.toJson. getSourceName and
 * getTitle both return that label. Equality, hashing and toString use only the three string
 * fields, so two events with the same values compare equal.
 */
package unnamed

class TradingFtdEvent(
    val value: String,
    val currency: String,
    val valueUsd: String
) : BaseEvent(
    label = EventCategory.Trading.name + " - FTD",
    properties = mapOf(
        "value" to JsonNavigator.toJson(value),
        "currency" to JsonNavigator.toJson(currency),
        "value_usd" to JsonNavigator.toJson(valueUsd)
    )
), TrackedEvent, TaggedEntry {

    override fun getSourceName(): String {
        return this.label
    }

    override fun getProperties(): Map<String, JsonPrimitiveValue> {
        return this.properties
    }

    override fun getTitle(): String {
        return this.label
    }

    /**
     * Folds the three fields with multiplier 31, in the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = this.value.hashCode()
        result = result * 31 + this.currency.hashCode()
        result = result * 31 + this.valueUsd.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TradingFtdEvent) {
            return false
        }
        if (this.value != other.value) {
            return false
        }
        if (this.currency != other.currency) {
            return false
        }
        if (this.valueUsd != other.valueUsd) {
            return false
        }
        return true
    }

    override fun toString(): String {
        return "TradingFTD(value=${this.value}, currency=${this.currency}, valueUsd=${this.valueUsd})"
    }
}
