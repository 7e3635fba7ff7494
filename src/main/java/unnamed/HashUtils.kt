/*
 * Repeats one hash step under three names, and adapts a factory's create call so that the creation
 * extras are dropped.
 */
package unnamed

// The hashCode step of a data class, as the compiled code calls it: the field's hash added, then
// multiplied for the next field.
object HashUtils {
    /**
     * For example, hash 0, multiplier 31 and value "a" (hash 97) give 3007; null adds 0, and
     * overflow wraps.
     */
    fun mix(hash: Int, multiplier: Int, value: String?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    fun combine(hash: Int, multiplier: Int, value: String?): Int = mix(hash, multiplier, value)

    fun hashCombine(hash: Int, multiplier: Int, value: String?): Int = mix(hash, multiplier, value)

    /** A view-model factory's create with creation extras: the factory builds the class without them. */
    fun <T : androidx.lifecycle.ViewModel> create(
        factory: ViewModelFactory,
        modelClass: Class<T>,
        extras: androidx.lifecycle.viewmodel.CreationExtras,
    ): T = factory.create(modelClass)
}
