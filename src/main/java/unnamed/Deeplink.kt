/*
 * Immutable pair of a deeplink key and its parameters, compared by value.
 */
package unnamed

data class Deeplink(
    val key: DeeplinkKey,
    val params: DeeplinkParams
)
