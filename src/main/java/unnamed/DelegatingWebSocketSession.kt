package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Session implementation that delegates all operations to another session.
 *
 * @param call The call associated with this session
 * @param delegate The session to delegate operations to
 */
public class DelegatingWebSocketSession(
    call: ResultFetcher,
    private val delegate: WebSocketSession
) : ClientSession, WebSocketSession {

    /**
     * Every member forwards to delegate, so state such as maxFrameSize, channels and extensions
     * lives only in the wrapped session.
     */
    override val coroutineContext: CoroutineContext
        get() = delegate.coroutineContext

    override var maxFrameSize: Long
        get() = delegate.maxFrameSize
        set(value) {
            delegate.maxFrameSize = value
        }

    override val extensions: SessionExtensions
        get() = delegate.extensions

    override val incoming: IncomingChannel
        get() = delegate.incoming

    override val outgoing: OutgoingChannel
        get() = delegate.outgoing

    override suspend fun send(frame: WebSocketFrame) {
        delegate.send(frame)
    }

    /**
     * The result comes straight from delegate, with nothing added or changed here.
     */
    override fun handle(request: SessionRequest): Any? {
        return delegate.handle(request)
    }

    /**
     * Extensions are recorded on delegate, which is what the extensions property reads back.
     */
    override fun setNegotiatedExtensions(negotiatedExtensions: List<SessionExtension>) {
        delegate.setNegotiatedExtensions(negotiatedExtensions)
    }
}
