/*
 * Exposes two streams mapped from the base class's _entry: the agent state and the agent's errors.
 */
package unnamed

class AgentViewModel(agentRepository: AgentRepository) : BaseViewModel<AgentRepository>(agentRepository) {
    val agentState =
        map(_entry) { entry -> entry.agentState }
    val agentError =
        map(_entry) { entry -> entry.errors }
}
