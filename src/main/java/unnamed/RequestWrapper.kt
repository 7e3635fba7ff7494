/*
 * Wraps a ColorValue, so two wrappers are equal and hash alike exactly when their requests are
 * equal.
 */
package unnamed

class RequestWrapper(val request: ColorValue) : TaggedValue(24) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestWrapper) return false
        return request == other.request
    }

    override fun hashCode(): Int = request.hashCode()
}
