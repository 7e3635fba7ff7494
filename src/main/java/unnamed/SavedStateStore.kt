/*
 * Keeps values restored from an earlier save, keyed by string. Each value is handed out once, in
 * list order. Callers also register providers, and saveState invokes them to build a new snapshot.
 * A key may hold several values or providers, and the position in the list is what pairs them up
 * between saves.
 */
package unnamed

class SavedStateStore(
    restored: Map<String, List<Any?>>?,
    val validator: (Any) -> Boolean,
) : ValueMatcher {

    /**
     * Copied so that consuming values never changes the caller's map.
     */
    val restoredValues: LinkedHashMap<String, List<Any?>> =
        if (restored != null) LinkedHashMap(restored) else LinkedHashMap()

    val valueProviders: LinkedHashMap<String, MutableList<() -> Any?>> = LinkedHashMap()

    override fun canSave(value: Any): Boolean = validator(value)

    override fun consumeRestoredValue(key: String): Any? {
        val data = restoredValues.remove(key)
        // For a key holding [a, b], the first call returns a and leaves [b]. The second returns b
        // and removes the key, and any later call returns null. An empty list counts as missing.
        return if (data.isNullOrEmpty()) {
            null
        } else {
            if (data.size > 1) {
                restoredValues[key] = data.subList(1, data.size)
            }
            data[0]
        }
    }

    override fun registerProvider(key: String, provider: () -> Any?): SavedStateRegistration {
        require(key.isNotBlank()) { "Registered key is empty or blank" }
        // Repeated registrations under one key are appended and saved as a list in registration
        // order.
        val items = valueProviders.getOrPut(key) { ArrayList() }
        items += provider
        return SvgDocumentHolder3(this, key, provider)
    }

    fun saveState(): Map<String, Any> {
        // Restored values that were never consumed are carried into the new snapshot.
        val saved = LinkedHashMap<String, Any>(restoredValues)
        for ((key, providers) in valueProviders) {
            // A lone provider returning null leaves the key untouched. Lists keep their nulls so
            // positions stay aligned. A value the validator rejects raises IllegalStateException.
            if (providers.size == 1) {
                val value = providers[0]()
                if (value == null) continue
                check(canSave(value)) { "item can't be saved" }
                saved[key] = SavedValue.wrap(value)
            } else {
                saved[key] = List(providers.size) { index ->
                    val value = providers[index]()
                    if (value != null) {
                        check(canSave(value)) { "item can't be saved" }
                    }
                    value
                }
            }
        }
        return saved
    }
}
