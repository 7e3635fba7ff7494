package unnamed

public class OperatorCompanion internal constructor() {
    public fun fromString(value: String?): ComparisonOperator {
        // Prefix match in declaration order, so the first match wins. EQUAL_TO is the fallback
        // when nothing matches.
        return ComparisonOperator.values().find { it.text.startsWith(value) } ?: ComparisonOperator.EQUAL_TO
    }
}
