/*
 * Logs each cookie entry and writes it into the web view cookie store under a URL built from its
 * domain. The callback runs once, after the loop.
 */
package unnamed

internal suspend fun WebViewCookieSync.setCookies(cookies: List<CookieEntry>, onCookiesSet: () -> Unit) {
    val store = cookieStore.value
    for (cookieEntry in cookies) {
        AppLogger.log(6, cookieEntry.toString(), null)
        var domain: String? = cookieEntry.domain
        // Blank domains become null, so the entry is skipped entirely.
        if (StringBlankCheck.isBlank(domain)) {
            domain = null
        }
        if (domain != null) {
            // A domain that starts with lowercase "http" is treated as a URL and reduced to its
            // host.
            if (StringBlankCheck.startsWith(domain, "http", false)) {
                domain = ConverterKt.buildRequestUrl(domain).host
            }
            if (domain != null) {
                val secure = cookieEntry.secure
                val url = (if (secure) "https://" else ".") + domain
                val spec = cookieEntry.spec
                val name = spec.name
                // SameSite is NONE only when the entry's sameSite is a CookiePath. Otherwise it is
                // left unset.
                val sameSite = if (cookieEntry.sameSite is CookiePath) SameSite.NONE else null
                val path = cookieEntry.path
                val expires = cookieEntry.expires
                val value = spec.value
                val newCookie = Cookie(name, value, path, expires, sameSite, secure)
                (store as WebViewCookieStore).setCookie(url, newCookie.toString())
            }
        }
    }
    // Runs even when the list is empty or every entry was skipped.
    onCookiesSet.invoke()
}
