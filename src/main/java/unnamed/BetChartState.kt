/*
 * Immutable snapshot of the chart's url, its loading and cookie-ready flags, its cookies and
 * whether to reload.
 */
package unnamed

internal data class BetChartState(
    val url: String,
    val isLoading: Boolean,
    val isCookieReady: Boolean,
    val cookies: List<Any>,
    val shouldReload: Boolean,
)
