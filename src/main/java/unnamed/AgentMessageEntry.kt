/*
 * Immutable message entry with a position and a last-message flag.
 */
package unnamed

data class AgentMessageEntry(
    val message: MessageContent,
    override val position: BetFilterUtils,
    val isLastMessage: Boolean
) : AgentMessageBase()
