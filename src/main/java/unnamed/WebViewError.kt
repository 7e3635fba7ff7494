/*
 * Plain value of a web view failure's type, code and cause strings.
 */
package unnamed

data class WebViewError(
    val errorType: String,
    val code: String,
    val cause: String
)
