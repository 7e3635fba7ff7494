package unnamed

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that loads the cookies through [loader]; the result is not used. */
internal fun loadCookiesContinuation(loader: CookieLoader): suspend CoroutineScope.() -> Unit = {
    loader.loadCookies()
}
