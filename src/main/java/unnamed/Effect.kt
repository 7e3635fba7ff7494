package unnamed

/** A one-off effect that a screen's model hands to its host, such as opening a URL. */
interface Effect
