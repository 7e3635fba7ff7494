/*
 * Wraps a call origin and passes its coroutine context, options, connection, policy, body and URL
 * through unchanged. Only the call reference is replaced, by one of two call types chosen through
 * the public constructors.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class ForwardingCallWrapper private constructor(private val kind: Int, private val call: Any?, private val origin: CallOrigin) : CallOrigin {

    constructor(call: CallRef, origin: CallOrigin) : this(kind = 0, call, origin)

    constructor(call: BufferedHttpCall, origin: CallOrigin) : this(kind = 1, call, origin)

    override val coroutineContext: CoroutineContext get() = origin.coroutineContext

    override fun getCallOptions(): CallSettings = origin.getCallOptions()
    override fun getConnection(): HeaderSource = origin.getConnection()
    override fun getPolicy(): CallPolicy = origin.getPolicy()
    override fun getRequestBody(): CallBody = origin.getRequestBody()
    override fun getUrl(): ParsedUrl = origin.getUrl()

    /**
     * The kind tag set by the constructor decides the cast: 0 means a CallRef and any other value
     * a BufferedHttpCall.
     */
    override fun getCallRef(): ResultFetcher = when (kind) {
        0 -> call as CallRef
        else -> call as BufferedHttpCall
    }
}
