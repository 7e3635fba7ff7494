package unnamed

/** An image that a request is built from. */
interface ImageData

/** The same image under the name that ImageSource, the other OfImage, gives it. */
typealias ImageContent = ImageData
