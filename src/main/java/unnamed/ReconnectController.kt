/*
 * A Modifier node that opens a session by sending an AddFavoriteAction through eventChannel when
 * an event of type 4 arrives on the Main pass, and releases it with RemoveFavoriteAction on type
 * 5. C, N, d0 and o0 all end in onClear, which releases any open session without suspending.
 */
package unnamed

import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier

class ReconnectController: Modifier.Node(), NF1 {

    lateinit var eventChannel: Yi1
    var session: AddFavoriteAction? = null

    override fun C() {
        onClear()
    }

    override fun I() {}

    override fun N() {
        C()
    }

    override fun Z() = false

    override fun d0() {
        C()
    }

    override fun o0() {
        onClear()
    }

    override fun u(event: zF1, pass: AF1, bounds: Long) {
        if (pass == AF1.Main) {
            val type = event.d
            // 4 and 5 are the enter and exit event types
            if (uL0.I(type, 4)) {
                j0().launch { openSession() }
            } else if (uL0.I(type, 5)) {
                j0().launch { releaseSessionSuspend() }
            }
        }
    }

    suspend fun openSession() {
        // Repeated opens while a session is held send nothing.
        if (session == null) {
            val channel = AddFavoriteAction()
                .also { eventChannel.a(it) }
            session = channel
        }
    }

    suspend fun releaseSessionSuspend() {
        session?.let {
            eventChannel.a(RemoveFavoriteAction(it))
            session = null
        }
    }

    fun onClear() {
        session?.let {
            eventChannel.b(RemoveFavoriteAction(it))
            session = null
        }
    }
}
