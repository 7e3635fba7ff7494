package unnamed

/** A form event that carries the text a field now holds. */
interface TextEvent
