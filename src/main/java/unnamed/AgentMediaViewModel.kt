/*
 * Exposes the inherited _entry live data with each entry converted to a backend model by
 * toBackendModel.
 */
package unnamed

class AgentMediaViewModel(
    agentRepository: AgentRepository,
    mediaRepository: MediaRepository
) : BaseViewModel(agentRepository, mediaRepository) {

    // Mapped entries
    val mappedEntries = _entry.mapLiveData { it.map { entry -> entry.toBackendModel() } }
}
