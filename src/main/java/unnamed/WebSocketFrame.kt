package unnamed

/** A WebSocket frame: its fin bit, opcode, payload and the three reserved bits. */
open class WebSocketFrame(
    val fin: Boolean,
    val frameType: FrameOpcode,
    val data: ByteArray,
    val rsv1: Boolean,
    val rsv2: Boolean,
    val rsv3: Boolean,
)
