/*
 * Exposes an ObservableState as the connection state. updateState passes the state to l, then also
 * to p when g returns true.
 */
package unnamed

import androidx.lifecycle.c

internal class StateHolderImpl : ConnectionStateRepository {

    private val stateHolder = ObservableState<ConnectionState>()

    override val state: c<ConnectionState>
        get() = stateHolder

    override fun updateState(state: ConnectionState) {
        with(stateHolder) {
            l(state)

            if (g()) {
                p(state)
            }
        }
    }
}
