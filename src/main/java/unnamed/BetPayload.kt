/*
 * Declares the empty BetPayload interface and BetPlacedPayload as a second name for it.
 */
package unnamed

/** The bet that the trading socket's bet answers (bet:placed, manual cancel and close) carry. */
interface BetPayload

typealias BetPlacedPayload = BetPayload
