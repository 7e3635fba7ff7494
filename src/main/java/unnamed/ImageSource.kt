/*
 * Wraps an image as a source configuration. Its equality, hash code and text form all depend only
 * on the wrapped image.
 */
package unnamed

class ImageSource(val image: ImageContent) : SourceConfigContract {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ImageSource) {
            return false
        }
        return image == other.image
    }

    override fun hashCode(): Int {
        return image.hashCode()
    }

    override fun toString(): String {
        return "OfImage(image=$image)"
    }
}
