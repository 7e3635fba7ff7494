/*
 * Shared input checks: requireField throws InvalidArgumentException naming the field when a value
 * is null; the object also keeps two lazy providers and a ValueHolder made from four nulls.
 */
package unnamed

internal object InputValidation {
    val lazyFirst = lazy(ProviderFactory2.rendererProvider)
    val lazySecond = lazy(ProviderFactory2.modifierProvider)
    val emptyInstance = ValueHolder(null, null, null, null)

    fun requireField(field: Any?, name: String) {
        if (field == null) {
            throw InvalidArgumentException(buildMessage(
                "Can not create a ",
                name,
                " from the given input: the field ",
                name,
                " is missing"
            ))
        }
    }
}
