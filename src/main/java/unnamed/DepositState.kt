/*
 * Value-compared holder of a URL, a loading flag, cookies and extra headers.
 */
package unnamed

data class DepositState(
    val url: String?,
    val isLoading: Boolean,
    val cookiesData: List<Any?>,
    val additionalHttpHeaders: Map<Any?, Any?>
)
