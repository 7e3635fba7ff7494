/*
 * A loss-limit event that carries the newly entered amount as a raw string.
 */
package unnamed

data class OnNewLossLimitAmountValue(val value: String) : LossLimitEvent
