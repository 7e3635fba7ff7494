/*
 * Holds the saved state of a suspended readInto call on a ChannelReader so that the read can
 * continue when resumed.
 */
package unnamed

import java.nio.ByteBuffer

import kotlin.jvm.internal.Ref

internal class BufferReadContinuation(val delegate: ChannelReader, completion: Continuation3) :
    Continuation3(completion) {
    var input: ChannelReader? = null
    var output: ChannelReader? = null
    var position: Ref.LongRef? = null
    var chunk: ChannelReader? = null
    var writer: ChannelReader? = null
    var header: BufferSlice? = null
    var trailer: BufferSlice? = null
    var byteBuffer: ByteBuffer? = null
    var current: ChannelReader? = null
    var remaining: Long = 0L
    var total: Long = 0L
    var done: Boolean = false
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Keeps the existing state bits and also sets the top bit before the delegate is
        // re-entered.
        this.state = this.state or Int.MIN_VALUE
        // Re-enters readInto with this continuation, so the delegate can continue from the fields
        // saved here.
        return this.delegate.readInto(null as BufferSlice?, 0L, this)
    }
}
