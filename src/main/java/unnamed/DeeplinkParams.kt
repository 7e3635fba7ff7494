package unnamed

/** The parameters of a deep link that the app opens. */
interface DeeplinkParams
