/*
 * Contract for holding one insight string per agent id, readable as an observable map.
 */
package unnamed

interface AgentInsightStore {
    fun getInsights(): StateLiveData<Map<Long, String>>
    fun addInsight(agentId: Long, insight: String)
    fun removeInsight(agentId: Long)
    fun clear()
}
