/*
 * Passes the activity's cutout and status bar insets to the WebView by calling setSafeAreaInsets
 * with a top, bottom, right and left object.
 */
package unnamed

internal class SafeAreaInsetsInjector(
    private val holder: SafeAreaHolder
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val cutoutAndStatusBar = WindowInsetsHelper.getCutoutAndStatusBarInsets(holder.activity)
        val insetsString = String.format(
            "{\n   top: %d,\n   bottom: %d,\n   right: %d,\n   left: %d,\n}",
            cutoutAndStatusBar[0],
            cutoutAndStatusBar[1],
            cutoutAndStatusBar[2],
            cutoutAndStatusBar[3]
        )
        val script = String.format("setSafeAreaInsets(%s)", insetsString)
        // webView must be set before this runs, and the script result is ignored.
        holder.webView!!.evaluateJavascript(script, null)
    }
}
