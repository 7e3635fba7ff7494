/*
 * Hands owner.callback to the suspending callback, and the !! throws if it is null.
 */
package unnamed

class CallbackInvokerSuspend(
    private val callback: suspend (data: Any) -> Unit,
    private val owner: CallbackHolder,
) {

    suspend operator fun invoke() {
        callback(owner.callback!!)
    }
}
