/*
 * One callback class has two roles chosen by kind: other kinds attach a kind-0 instance to a
 * ResourceLoader with a silent error handler, and kind 0 inspects the loaded history.
 */
package unnamed

import com.fensanix.sdk.model.pojo.history.HistoryMessage

class HistoryLoadCallback(
    private val owner: HistoryOwner,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val message = ArrayUtils.elementOrNull(value as List<HistoryMessage>)
                if (message == null) return
                // Updates are flagged only when the message's e() exceeds latestId(); an equal or
                // lower value leaves the flag untouched.
                if (owner.repository.getState().latestId() < message.e()) {
                    owner.repository.setHasUpdates(true)
                }
            }
            else -> {
                val resource = value as ResourceLoader<List<HistoryMessage>>
                resource.onSuccess(HistoryLoadCallback(owner, 0))
                resource.onError(Priority.SILENT_HANDLER)
            }
        }
    }
}
