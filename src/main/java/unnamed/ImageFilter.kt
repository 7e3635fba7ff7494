package unnamed

/** An image source that a request maps to and from: a bitmap, an image or a formatted image. */
interface ImageFilter
