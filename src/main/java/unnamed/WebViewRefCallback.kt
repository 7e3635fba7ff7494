/*
 * Function object over a WebViewState: mode 0 installs a WebView into the state's holder, and any
 * other mode returns the held WebView or null.
 */
package unnamed

import android.webkit.WebView

class WebViewRefCallback(
    val webViewState: WebViewState,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        when (mode) {
            0 -> {
                val newWebView = param as WebView
                // Runs only for a different view: the old one is destroyed first, and the new one
                // gets third-party cookies enabled before it is stored in the holder.
                if ((webViewState.getWebViewState() as? WebViewRef)?.view != newWebView) {
                    (webViewState.getWebViewState() as? WebViewRef)?.view?.destroy()
                    val ref = WebViewRef(newWebView)
                    webViewState.cookieSettings.value as AndroidCookieSettings
                    AndroidCookieSettings.cookieManager.setAcceptThirdPartyCookies(newWebView, true)
                    webViewState.webViewHolder.value = ref
                }
                return Unit
            }
            else -> {
                return (webViewState.getWebViewState() as? WebViewRef)?.view
            }
        }
    }
}
