/*
 * Deal state for a closed deal: profit, closing quote and close result.
 */
package unnamed

data class Closed(
    val profit: Double,
    val closingQuote: Double,
    val closeResult: CloseResult
): DealState
