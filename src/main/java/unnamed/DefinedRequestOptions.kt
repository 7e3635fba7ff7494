/*
 * Holds one optional size resolver as the only stored request option, with value equality keyed on
 * that resolver; toString prints every other option name with a fixed null.
 */
package unnamed

class DefinedRequestOptions(val sizeResolver: ExactSizeResolver?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is DefinedRequestOptions) {
            if (sizeResolver == other.sizeResolver) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // A null resolver hashes as 0 through Kotlin's nullable hashCode, so the product is 0.
        return sizeResolver?.size.hashCode() * -1796951359
    }

    override fun toString(): String {
        return "DefinedRequestOptions(lifecycle=null, sizeResolver=" + sizeResolver + ", scale=null, dispatcher=null, transition=null, precision=null, bitmapConfig=null, allowHardware=null, allowRgb565=null, memoryCachePolicy=null, diskCachePolicy=null, networkCachePolicy=null)"
    }
}
