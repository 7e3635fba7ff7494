/*
 * A handler whose behaviour depends on kind, which is set by the constructor used, while payload
 * holds the state for that mode. Kind 1 drains pending broadcasts from an ObjectBundle and
 * delivers them to registered receivers on the given looper. Kind 0 dispatches dialog button
 * clicks and dismissals. Kind 2 runs on the main looper and turns session update messages into
 * coroutines on the stored context.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.BaseBundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MessageHandler : Handler {
    val kind: Int
    var payload: Any? = null

    /**
     * Payload stays null here, but click messages cast it to a weak reference to the dialog, so it
     * must be assigned before any click arrives.
     */
    constructor() : super() {
        kind = 0
    }

    constructor(bundle: ObjectBundle, looper: Looper) : super(looper) {
        kind = 1
        payload = bundle
    }

    constructor(backgroundDispatcher: CoroutineContext) : super(
        Looper.getMainLooper()
    ) {
        this.kind = 2
        this.payload = backgroundDispatcher
    }

    override fun handleMessage(message: Message) {
        when (kind) {
            1 -> {
                if (message.what == 1) {
                    val bundle = payload as ObjectBundle
                    // Delivers pending broadcasts batch by batch until none are left.
                    while (true) {
                        // The pending list is copied and cleared while the registry lock is held,
                        // so broadcasts queued during delivery wait for the next pass. An empty
                        // list returns from handleMessage.
                        val broadcasts = synchronized(bundle.registry as HashMap<*, *>) {
                            val pending = bundle.pending as ArrayList<*>
                            val size = pending.size
                            if (size <= 0) {
                                return
                            }
                            val copy = arrayOfNulls<PendingBroadcast>(size)
                            pending.toArray(copy)
                            pending.clear()
                            copy
                        }
                        for (broadcast in broadcasts) {
                            val receivers = broadcast!!.receivers as ArrayList<*>
                            for (j in 0 until receivers.size) {
                                val entry = receivers[j] as ReceiverEntry
                                // Entries marked dead are skipped even though they are still in
                                // the copied batch.
                                if (!entry.dead) {
                                    entry.receiver.onReceive(bundle.owner as Context, broadcast.intent as Intent)
                                }
                            }
                        }
                    }
                }
                // Only messages other than 1 reach this line, because the drain loop leaves by
                // return.
                super.handleMessage(message)
            }
            0 -> {
                // The codes -1, -2 and -3 match DialogInterface's button constants and are passed
                // on as the clicked button. The dialog comes from the weak reference and is null
                // once that reference has been cleared.
                when (message.what) {
                    -3, -2, -1 -> (message.obj as DialogInterface.OnClickListener).onClick(
                        (payload as WeakReference<DialogInterface>).get(),
                        message.what
                    )

                    1 -> (message.obj as DialogInterface).dismiss()
                }
            }
            else -> {
                if (message.what == 3) {
                    val data: BaseBundle? = message.data
                    // A missing bundle or a missing extra gives an empty string, so the task
                    // always receives a non-null value.
                    val string: String = data?.getString("SessionUpdateExtra") ?: ""
                    CoroutineScope(payload as CoroutineContext).launch(block = SessionUpdateTask(string, null))
                } else {
                    message.toString()
                    super.handleMessage(message)
                }
            }
        }
    }
}
