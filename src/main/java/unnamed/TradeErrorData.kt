/*
 * Holds a trading error in which every field is optional and the source defaults to Robot. origin,
 * message, description and code() read source, errorMessage, text and errorCode; title has no such
 * alias.
 */
package unnamed

/** Where a trading error comes from. */
enum class TradeSource { Robot, WebView }

/** A trading error as a sheet or dialog shows it. */
data class TradeErrorData(
    val source: TradeSource = TradeSource.Robot,
    val errorMessage: String? = null,
    val title: String? = null,
    val text: String? = null,
    val errorCode: String? = null,
) {
    val origin: TradeSource get() = source

    val message: String? get() = errorMessage

    val description: String? get() = text

    fun code(): String? = errorCode
}
