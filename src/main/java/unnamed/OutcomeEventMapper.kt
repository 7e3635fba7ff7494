/*
 * Turns outcome event parameters into an OutcomeEvent and picks its attribution from the source's
 * notification ids. A non-empty direct list wins, then a non-empty indirect list. With neither,
 * the event stays UNATTRIBUTED with no ids. Id, timestamp, session time and weight are copied
 * across unchanged.
 */
package unnamed

class OutcomeEventMapper private constructor() {
    fun fromOutcomeEventParamstoOutcomeEvent(outcomeEventParams: OutcomeEventParams): OutcomeEvent {
        var sourceType = SP0.UNATTRIBUTED
        var inputs: UT0? = null

        outcomeEventParams.outcomeSource?.let { source ->
            val directInputs = source.directBody?.notificationIds

            // An empty direct list counts as missing, so the indirect body is checked next. For
            // example, an empty direct list and one indirect id give INDIRECT.
            if (directInputs != null && directInputs.a.isNotEmpty()) {
                sourceType = SP0.DIRECT
                inputs = directInputs
            } else {
                val indirectInputs = source.indirectBody?.notificationIds
                if (indirectInputs != null && indirectInputs.a.isNotEmpty()) {
                    sourceType = SP0.INDIRECT
                    inputs = indirectInputs
                }
            }
        }

        return OutcomeEvent(
            sourceType,
            inputs,
            outcomeEventParams.outcomeId,
            outcomeEventParams.timestamp,
            outcomeEventParams.sessionTime,
            outcomeEventParams.weight
        )
    }
}
