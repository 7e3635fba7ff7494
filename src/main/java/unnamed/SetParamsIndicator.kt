/*
 * A serializable key/params pair, where seenFields is a bitmask of the fields the decoder
 * received.
 */
package unnamed

@SerializableType
class SetParamsIndicator(seenFields: Int, key: String?, params: ParamsObject?) {
    @JvmField
    val key: String?
    @JvmField
    val params: ParamsObject?

    init {
        // Bit 1 marks the key as seen and is required. When it is missing, the missing-fields
        // error is raised, and the NullPointerException is reached only if that call returns.
        if (1 != (seenFields and 1)) {
            SharedUtils.throwMissingFields(seenFields, 1, SetParamsIndicatorSerializer.descriptor)
            throw NullPointerException()
        }
        this.key = key
        // When bit 2 is clear, params is null whatever was passed. For example, seenFields 1 gives
        // a null params.
        this.params = if ((seenFields and 2) == 0) null else params
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SetParamsIndicator) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (params != other.params) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is the key's hash times 31 plus the hash of params.content, with null counting
        // as 0.
        val result = (key?.hashCode() ?: 0) * 31
        return result + (params?.content?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "SetParamsIndicator(key=$key, params=$params)"
    }

    companion object
}
