package unnamed

/** The state of the socket connection. */
enum class ConnectionStatus { Connected, Disconnected }
