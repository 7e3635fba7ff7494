/*
 * Immutable value pairing an agent id, a timestamp and text.
 */
package unnamed

data class TypingInfo(
    val agentId: Long,
    val timestamp: Long,
    val insight: String
)
