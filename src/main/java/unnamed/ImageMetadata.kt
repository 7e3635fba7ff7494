/*
 * Value holder for an image Uri whose equality, hash code and string form all come from the uri
 * alone.
 */
package unnamed

import android.net.Uri

class ImageMetadata(val uri: Uri) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageMetadata) return false

        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        return "Metadata(uri=$uri)"
    }
}
