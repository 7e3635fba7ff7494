/*
 * Fixes the frame opcode to BINARY and passes every other field to WebSocketFrame.
 */
package unnamed

class BinaryFrame(fin: Boolean, data: ByteArray, rsv1: Boolean, rsv2: Boolean, rsv3: Boolean) :
    WebSocketFrame(fin, FrameOpcode.BINARY, data, rsv1, rsv2, rsv3)
