/*
 * Criterion that matches on an image: equality compares only the image, and toString shows it
 * under the OfImage label.
 */
package unnamed

/**
 * An image criterion.
 *
 * @property image Matching image instance.
 */
public data class ImageCriterion(
    @JvmField val image: ImageData
) : Criterion {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ImageCriterion) return false

        if (image != other.image) return false

        return true
    }

    override fun toString(): String = "OfImage(image=$image)"
}
