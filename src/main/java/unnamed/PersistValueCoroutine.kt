/*
 * Stores the given value under the auth header name in this context.
 */
package unnamed

suspend fun RequestContext.persistValue(value: String) {
    put(AuthHeaderName, value)
}
