/*
 * Holds one agent's id, status, profile strings and chat-online flag; only id is required.
 */
package unnamed

data class Agent(
    val id: String,
    val status: Status = Status.Idle,
    val name: String = "",
    val title: String = "",
    val photo: String = "",
    val hasOnlineInChat: Boolean = false,
)
