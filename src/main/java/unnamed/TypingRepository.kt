/*
 * Keeps per-agent typing insights in a map and publishes them as TypingState, with every change
 * applied through updateStateInRepositoryThread. Adding an insight stamps it with the current
 * time. Once the change is applied, it schedules a check 5000 ms later that drops the entry if it
 * is older than 4900 ms.
 */
package unnamed

class TypingRepository(schedulers: SchedulerProvider2) : StateStore<TypingState>(schedulers, "Typing", TypingState()), TypingSource {
    /**
     * Keyed by agentId, so a new insight from the same agent replaces the old one and refreshes
     * its timestamp.
     */
    private val insights = HashMap<Long, TypingInsight>()

    override val stateFlow2: StateLiveData
        get() = getStateFlow()

    override fun clear() {
        // Resets the map as well as the published state, so later adds start from empty.
        updateStateInRepositoryThread { withTransform { insights.clear(); TypingState() } }
    }

    override fun addInsight(agentId: Long, insight: String) {
        updateStateInRepositoryThread {
            withTransform { state ->
                insights[agentId] = TypingInsight(agentId, System.currentTimeMillis(), insight)
                state.withInsights(insights.map { it.value })
            }
            onApplied { scheduleExpiry(agentId) }
        }
    }

    override fun removeInsight(agentId: Long) {
        updateStateInRepositoryThread { withTransform { state -> insights.remove(agentId); state.withInsights(insights.map { it.value }) } }
    }

    private fun scheduleExpiry(agentId: Long) {
        updateStateInRepositoryThread(5000L) {
            withTransform { state ->
                insights[agentId]?.let { if (System.currentTimeMillis() - it.timestamp > 4900) insights.remove(agentId) }
                state.withInsights(insights.map { it.value })
            }
        }
    }
}
