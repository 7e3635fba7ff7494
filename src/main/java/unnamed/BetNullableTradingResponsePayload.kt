/*
 * Serializable response payload holding an optional bet; write sends it as descriptor element 0
 * through BetSerializer.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable
data class BetNullableTradingResponsePayload(
  val bet: Bet? = null
) : TradingResponsePayload() {
  /** The decoding constructor: mask has bit 0 set when bet was read. */
  constructor(mask: Int, bet: Bet?) : this(if ((mask and 1) == 0) null else bet)

  companion object {
    @JvmStatic
    fun write(self: BetNullableTradingResponsePayload, output: CompositeEncoder, descriptor: SerialDescriptor) {
      // Index 0 is bet's only element position.
      output.writeOptional(descriptor, 0, BetSerializer, self.bet)
    }
  }
}
