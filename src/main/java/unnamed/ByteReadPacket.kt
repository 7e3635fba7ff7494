/*
 * Packet input that marks itself complete as soon as it is constructed.
 */
package unnamed

public class ByteReadPacket(
    head: Chunk,
    remaining: Long,
    pool: ObjectPool
) : PacketInput(head, remaining, pool) {

    init {
        if (!complete) {
            complete = true
        }
    }

    override fun toString(): String = "ByteReadPacket[${this.hashCode()}]"

    public companion object {
        /**
         * Shared empty packet: the empty chunk, zero remaining bytes and the empty pool.
         */
        @JvmField
        public val EMPTY: ByteReadPacket = ByteReadPacket(Chunk.EMPTY, 0, Chunk.emptyPool)
    }
}
