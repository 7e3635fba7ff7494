/*
 * Holds an HTTP status, body, optional error and retry hints; only 200, 201, 202 and 304 count as
 * success.
 */
package unnamed

class HttpResponse(
    val statusCode: Int,
    val payload: String?,
    val throwable: Throwable? = null,
    val retryAfterSeconds: Int? = null,
    val retryLimit: Int? = null,
) {
    val isSuccess: Boolean
        get() = when (statusCode) {
            200, 201, 202, 304 -> true
            else -> false
        }
}
