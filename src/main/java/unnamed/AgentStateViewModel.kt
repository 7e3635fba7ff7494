/*
 * Exposes the connection state held in the base class's `_entry` LiveData as a separate LiveData
 * that updates with each entry change.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations.map

class AgentStateViewModel(
    agentRepository: AgentRepository,
) : BaseViewModel2(agentRepository) {
    val stateFlow: LiveData<ConnectionState2> = map(_entry) { entry ->
        entry.state
    }
}
