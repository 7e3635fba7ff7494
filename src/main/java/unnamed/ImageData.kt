package unnamed

/** An image that a request is built from. */
interface ImageData
