package unnamed

// The hashCode step of a data class, as the compiled code calls it: the field's hash added, then
// multiplied for the next field.
object HashUtils {
    fun mix(hash: Int, multiplier: Int, value: String?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    fun combine(hash: Int, multiplier: Int, value: String?): Int = mix(hash, multiplier, value)

    fun hashCombine(hash: Int, multiplier: Int, value: String?): Int = mix(hash, multiplier, value)
}
