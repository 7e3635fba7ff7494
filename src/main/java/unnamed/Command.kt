package unnamed

/** A command sent to the trading backend: its message type and the kind that the socket tags it with. */
abstract class Command(val type: String, val kind: Int)
