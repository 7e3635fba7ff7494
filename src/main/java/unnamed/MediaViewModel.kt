package unnamed

abstract class MediaViewModel(
    agentRepository: AgentRepository,
    @JvmField val mediaRepository: MediaRepository
) : AgentViewModelBase(agentRepository) {
    @JvmField
    val mediaData: MediatorData

    init {
        // Reads the inherited entry, set up by the superclass constructor before this block runs.
        val entry = this.entry
        val switchMapFunction = ViewModelLambda(this, 21)
        // Switch-maps the entry data onto the data produced for each entry.
        val mediator = MediatorData()
        mediator.addSource(entry, SwitchMapObserver(switchMapFunction, mediator))
        mediaData = mediator
    }
}
