/*
 * Acts as one of three callbacks chosen by kind. Kind 0 removes an ActivityHolder from its
 * registry, kind 1 cancels an OkHttp Call, and other kinds move argument to p1 through AppUtils.
 * The secondary constructor builds kind 1, and its continuation argument is resumed by the
 * Callback methods with either the response or the IOException.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CallbackAdapter(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : (Any?) -> Unit, Callback {

    constructor(call: Call, continuation: CancellableContinuation<Response>) : this(1, call, continuation)

    override fun onResponse(call: Call, response: Response) {
        @Suppress("UNCHECKED_CAST")
        (this.argument as CancellableContinuation<Response>).resume(response)
    }

    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                (this.target as ActivityHolderRegistry).holders.remove(this.argument as ActivityHolder)
            }
            1 -> {
                try {
                    (this.target as Call).cancel()
                } catch (th: Throwable) {
                    // Failures while cancelling are ignored.
                }
            }
            else -> {
                (this.target as AppUtils).moveItem(this.argument as MovableItem, p1 as MovableItem)
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A cancelled call leaves the continuation unresumed, including when the IOException comes
        // from cancel itself.
        if (!call.isCanceled()) {
            @Suppress("UNCHECKED_CAST")
            (this.argument as CancellableContinuation<Response>).resumeWithException(e)
        }
    }
}
