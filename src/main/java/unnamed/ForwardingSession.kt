/*
 * Wraps a ClientSession and passes each member it overrides, including the coroutine context,
 * straight to that delegate.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ForwardingSession(call: ClientCall, session: ClientSession) : ClientSession {
    val delegate: ClientSession = session

    override fun incoming(): IncomingFrames = delegate.incoming()

    override fun send(frame: SessionFrame, handler: SendHandler): Any? = delegate.send(frame, handler)

    override suspend fun flush() = delegate.flush()

    override fun setFrameLimit(limit: Long) = delegate.setFrameLimit(limit)

    /**
     * Read from the delegate on each access, so work launched in this session runs under the
     * delegate's context.
     */
    override val coroutineContext: CoroutineContext get() = delegate.coroutineContext

    override fun outgoing(): OutgoingFrames = delegate.outgoing()

    override fun frameLimit(): Long = delegate.frameLimit()
}
