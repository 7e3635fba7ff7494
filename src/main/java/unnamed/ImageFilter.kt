package unnamed

/** An image source that a request maps to and from: a bitmap, an image or a formatted image. */
interface ImageFilter

/** ImageFilter under the name that ImageCriterion, a copy of OfImage, gives it. */
typealias Criterion = ImageFilter
