/*
 * Pairs a name with a one-argument callback as a BridgeMethod, and compares, hashes and prints
 * instances by both fields.
 */
package unnamed

/**
 * A callback registered under a name.
 */
class AddJavaScriptCallback(
    @JvmField val name: String,
    @JvmField val callback: (Any?) -> Any?
) : BridgeMethod {

    /**
     * Two instances are equal only when the names match and the callback objects also compare
     * equal through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddJavaScriptCallback) return false

        if (name != other.name) return false
        if (callback != other.callback) return false

        return true
    }

    /**
     * Uses the same two fields as equals, combined as 31 * nameHash + callbackHash, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + callback.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddJavaScriptCallback(name=$name, callback=$callback)"
    }
}
