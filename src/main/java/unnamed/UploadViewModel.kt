package unnamed

class UploadViewModel(agentRepository: AgentRepository) : BaseViewModel2(agentRepository) {
    /**
     * name and isError derive from state, which derives from entry.
     */
    val state = mapLiveData(entry, SwitchFunction(23))

    val name = mapLiveData(state, SwitchFunction(24))

    init {
        // Size and mime type mappings are created but not kept
        mapLiveData(state, SwitchFunction(25))
        mapLiveData(state, SwitchFunction(26))
    }

    val isError = mapLiveData(state, SwitchFunction(27))
}
