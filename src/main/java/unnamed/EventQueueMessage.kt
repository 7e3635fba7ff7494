package unnamed

/** A wrapper holding an EventQueue event. */
data class EventQueueMessage (
    val event: Event,
)
