/*
 * One suspending call that loads cookies; the caller's coroutine waits until it finishes.
 */
package unnamed

/** Loads the cookies that the web views need. */
interface CookieLoader {
    suspend fun loadCookies()
}
