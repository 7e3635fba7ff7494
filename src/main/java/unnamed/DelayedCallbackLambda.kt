/*
 * Checks once a second until the controller has a loaded page, then runs the message as script in
 * the container's web view. It returns without running the script if the scope stops being active
 * first.
 */
package unnamed

class DelayedCallbackLambda(
    val controller: WebViewHost,
    val message: String,
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        while (controller.loadedPage == null) {
            if (!AppUtils.isActive(scope)) return
            kotlinx.coroutines.delay(1000L)
        }
        val container = controller.container
        container?.webView()?.evaluateScript(message, null)
    }
}
