/*
 * Derives a LiveData of the type field from the inherited _entry stream.
 */
package unnamed

import androidx.lifecycle.Transformations.map

class AgentMediaTypes(agentRepository: AgentRepository, mediaRepository: MediaRepository) : BaseAgentMediaModel(
    agentRepository, mediaRepository
) {
    val type = map(_entry) {
        it.type
    }
}
