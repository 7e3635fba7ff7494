/*
 * Whether the support question is activated, with the recommended deposit held as a String.
 */
package unnamed

data class SupportQuestionState(
    val activated: Boolean,
    val recommendedDeposit: String,
)
